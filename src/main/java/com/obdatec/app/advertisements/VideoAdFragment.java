/*
 * Shows a full-screen video ad by placing a VideoPlayerFragment as a child under a toolbar whose
 * left icon pops back. The YouTube id travels from newInstance through the arguments bundle into
 * onCreate, and then into the child in onCreateView. The bundle must therefore be set before the
 * fragment is created.
 */
package com.obdatec.app.advertisements;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdatec.app.R;
import com.obdatec.app.z.mike.controllers.SMTFragment;
import com.obdatec.app.z.mike.views.toolbar.SMTToolbar;

public class VideoAdFragment extends SMTFragment implements SMTToolbar.OnToolbarListener {
    public static final String TAG = "VideoPlayerFragment";
    /**
     * This is the same "video_id" key string as VideoPlayerFragment.YOUTUBE_VIDEO_ID, so both
     * classes read the same bundle entry.
     */
    public static final String YOUTUBE_VIDEO_ID = "video_id";

    private String videoId;

    public static VideoAdFragment newInstance(String youtubeVideoId) {
        Bundle args = new Bundle();

        args.putString(YOUTUBE_VIDEO_ID, youtubeVideoId);

        VideoAdFragment videoPlayerFragment = new VideoAdFragment();
        videoPlayerFragment.setArguments(args);

        return videoPlayerFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // getArguments() is null unless the instance came from newInstance or had arguments set,
        // so this getString call depends on that.
        videoId = getArguments().getString(YOUTUBE_VIDEO_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // View Initialization
        View v = inflater.inflate(R.layout.fragment_video_player, container, false);
        SMTToolbar toolbar = (SMTToolbar) v.findViewById(R.id.toolbar);
        toolbar.setLeftIcon(R.drawable.ic_back_inverse, this);
        toolbar.setTitle("Video");

        VideoPlayerFragment videoPlayerFragment = VideoPlayerFragment.newInstance(videoId);
        Bundle args = new Bundle();
        args.putString(YOUTUBE_VIDEO_ID, videoId);
        videoPlayerFragment.setArguments(args);

        // Using the child fragment manager ties the player's lifecycle to this fragment, so
        // popping this fragment removes the player too.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.youtube_player_frame_layout, videoPlayerFragment)
                .commit();

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRightToolbarItemClick() {

    }

    @Override
    public void onLeftToolbarItemClick() {
        pop();
    }

}
