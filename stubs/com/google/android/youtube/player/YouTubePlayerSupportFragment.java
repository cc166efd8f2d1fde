// Stand-in for the YouTube Android Player API's YouTubePlayerSupportFragment: the player is a
// service of the YouTube app, which the JVM host lacks. A plain fragment: initialize answers on
// the main looper with a player that keeps the cued video id, shown as text on a dark frame.
package com.google.android.youtube.player;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    private final Player mPlayer = new Player();
    private TextView mVideoText;

    /**
     * The key is ignored and success is always reported, while the real fragment checks the key
     * with the YouTube service and can report failure.
     */
    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubePlayerSupportFragment.this, mPlayer, false);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setBackgroundColor(Color.BLACK);
        mVideoText = new TextView(inflater.getContext());
        mVideoText.setTextColor(Color.WHITE);
        frame.addView(mVideoText, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        showVideo();
        return frame;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mVideoText = null;
    }

    private void showVideo() {
        if (mVideoText != null) {
            mVideoText.setText(mPlayer.mVideoId == null ? "" : mPlayer.mVideoId);
        }
    }

    private class Player implements YouTubePlayer {

        private String mVideoId;

        @Override
        public void setPlayerStyle(PlayerStyle style) {
        }

        /**
         * Only the id is kept and shown, while the real player loads the video and starts playing
         * it.
         */
        @Override
        public void loadVideo(String videoId) {
            mVideoId = videoId;
            showVideo();
        }

        @Override
        public void play() {
        }
    }
}
