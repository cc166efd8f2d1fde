/*
 * Plays one YouTube video inside the YouTube player support fragment. onCreate starts player
 * initialization with the app's API key and reads the video id from the arguments. Once
 * initialization succeeds, the player is kept, set to the default style and given the video, and
 * onLoaded then starts playback. Failures show a toast and a log line, and the other playback
 * callbacks do nothing.
 */
package com.obdatec.app.advertisements;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.obdatec.app.R;

public class VideoPlayerFragment extends YouTubePlayerSupportFragment
        implements YouTubePlayer.OnInitializedListener,
        YouTubePlayer.PlaybackEventListener,
        YouTubePlayer.PlayerStateChangeListener {
    public static final String TAG = "VideoPlayerFragment";
    public static final String YOUTUBE_VIDEO_ID = "video_id";

    private YouTubePlayer player;

    private String videoId;

    public static VideoPlayerFragment newInstance(String youtubeVideoId) {
        Bundle args = new Bundle();

        args.putString(YOUTUBE_VIDEO_ID, youtubeVideoId);

        VideoPlayerFragment videoPlayerFragment = new VideoPlayerFragment();
        videoPlayerFragment.setArguments(args);

        return videoPlayerFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialization runs only while no player is held; the field is set in
        // onInitializationSuccess.
        if (player == null) {
            initialize(getString(R.string.google_api_key), this);
        }

        // loadVideo in onInitializationSuccess reads this field, so the success callback has to
        // arrive after this assignment.
        videoId = getArguments().getString(YOUTUBE_VIDEO_ID);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        Log.i(TAG, "onInitializationSuccess: YouTube initialized");
        // For a restored player, the field is left unassigned and no video is loaded.
        if (!wasRestored) {
            this.player = player;
            this.player.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
            this.player.loadVideo(videoId);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        String errorMessage = errorReason.toString();

        // The message is the toString value of the failure reason, shown for Toast.LENGTH_LONG.
        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_LONG).show();
        Log.d("errorMessage:", errorMessage);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * These empty bodies satisfy the playback and state listener interfaces.
     */
    @Override
    public void onPlaying() {

    }

    @Override
    public void onPaused() {

    }

    @Override
    public void onStopped() {

    }

    @Override
    public void onBuffering(boolean b) {

    }

    @Override
    public void onSeekTo(int i) {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onLoaded(String s) {
        // Starts playback as soon as a video finishes loading, using the player held since
        // onInitializationSuccess.
        player.play();
    }

    @Override
    public void onAdStarted() {

    }

    @Override
    public void onVideoStarted() {

    }

    @Override
    public void onVideoEnded() {

    }

    @Override
    public void onError(YouTubePlayer.ErrorReason errorReason) {
        Log.e(TAG, "onError: " + errorReason.toString());
    }

}
