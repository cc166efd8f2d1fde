/*
 * Hosts the log feed screen: a three-tab, non-swipeable pager of LogSectionFragment feeds (global,
 * following and the current user's own), a toolbar menu with user search, and a floating button
 * that opens log creation. Before leaving for search or log creation, it flags the visible section
 * to refresh when it resumes. The pager adapter records each page fragment's tag as the page is
 * instantiated. getCurrentSectionFragment finds the current page by that tag in the child fragment
 * manager, so section access works only after the pager has created that page.
 */
package com.obdatec.app.log.feed;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.log.create.LogCreateActivity;
import com.obdatec.app.log.feed.view.LogUploadSnackbar;
import com.obdatec.app.tracking.EventBuilder;
import com.obdatec.app.views.AppViewPager;
import com.obdatec.app.views.toolbar.ObdaTecToolbar;
import com.obdatec.app.z.mike.controllers.SMTFragment;
import com.obdatec.app.z.mike.controllers.search.user.UserSearchFragment;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;

public class LogFeedFragment extends SMTFragment implements Toolbar.OnMenuItemClickListener {

    /**
     * Request code under which the host activity receives the log creation result.
     */
    public static final int LOG_CREATE_REQUEST = 10;

    /**
     * Page indices shared by getItem and getPageTitle; the tab order follows them.
     */
    public static final int GLOBAL = 0;
    public static final int FOLLOWING = 1;
    public static final int ME = 2;

    private SectionPagerAdapter sectionPagerAdapter;
    private AppViewPager mViewPager;
    private FloatingActionButton logCreateFloatingActionButton;


    public static LogFeedFragment newInstance() {
        return new LogFeedFragment();
    }

    @Override
    public void onViewLoad() {
        super.onViewLoad();
        setContentView(R.layout.fragment_logs);

        logCreateFloatingActionButton = getContentView().findViewById(R.id.fab);

        logCreateFloatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the visible section to reload on return before log creation opens.
                refreshSectionOnResume();
                startNewLogIntent();
            }
        });

        initTabLayout();

        ObdaTecToolbar toolbar = (ObdaTecToolbar) getContentView().findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.menu_logs);
        toolbar.setOnMenuItemClickListener(this);

        // Records a feed view for the global tab, which is the pager's first page.
        EventBuilder.createAnalyticsEvent("activitylog_feed_view")
            .addParameter("feed_type", "global")
            .addParameter("is_default", Boolean.valueOf(true))
            .incrementCounter("activitylog_feed_view_count")
            .sendEvent();
    }

    @Override
    public void onViewShown() {
        super.onViewShown();
        // The drawer is disabled every time this view is shown.
        getParentActivity().disableDrawer();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Requests portrait only when the main activity is not already portrait, so the request is
        // not repeated.
        if (MainActivity.getMainActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            MainActivity.getMainActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private void initTabLayout() {
        TabLayout tabView = getContentView().findViewById(R.id.tabs);

        // The child fragment manager makes the page fragments belong to this fragment.
        sectionPagerAdapter = new SectionPagerAdapter(getChildFragmentManager());
        mViewPager = getContentView().findViewById(R.id.log_fragment_container);
        mViewPager.setAdapter(sectionPagerAdapter);
        tabView.setupWithViewPager(mViewPager);

        // Swiping between pages is turned off, so pages change only through the tabs.
        mViewPager.setPagingEnabled(false);
    }

    /**
     * Progress is timed, not tied to any upload: it grows by 5 every 200 ms and reaches 100 after
     * 20 steps, about 4 seconds, then shows success and brings the button back.
     */
    public void showUploadingSnackbar() {
        final LogUploadSnackbar uploadSnackbar = LogUploadSnackbar.newInstance(getView());
        uploadSnackbar.show();

        // The button stays hidden until the timed progress reaches 100.
        logCreateFloatingActionButton.hide();

        // A no-argument Handler binds to the calling thread's looper, so this must be called on a
        // looper thread such as the main thread.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            int jumpTime = 0;

            @Override
            public void run() {
                // update progress bar and increase jump time
                jumpTime += 5;
                uploadSnackbar.setProgress(jumpTime);

                // repost every 200 milliseconds until complete
                if (jumpTime < 100) {
                    handler.postDelayed(this, 200);
                } else {
                    uploadSnackbar.dismissSuccess();
                    logCreateFloatingActionButton.show();
                }
            }
        }, 200);
    }

    private void startNewLogIntent() {
        Intent newLogIntent = new Intent(getActivity(), LogCreateActivity.class);
        // Started through the activity rather than the fragment, so the activity receives the
        // result under LOG_CREATE_REQUEST.
        getActivity().startActivityForResult(newLogIntent, LOG_CREATE_REQUEST);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only user search is handled here; for every item, including search, the return value
        // comes from onOptionsItemSelected.
        switch (item.getItemId()) {
            case R.id.action_user_search:
                // Marks the visible section to reload when the user comes back from search.
                refreshSectionOnResume();
                push(new UserSearchFragment() );
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void reloadPager() {
        sectionPagerAdapter.notifyDataSetChanged();
    }


    private LogSectionFragment getCurrentSectionFragment() {
        if (mViewPager == null) {
            return null;
        }
        // Looks the page up by the tag that instantiateItem recorded. The cast holds because
        // getItem creates only LogSectionFragment pages.
        return (LogSectionFragment) getChildFragmentManager().findFragmentByTag(sectionPagerAdapter.getTag(mViewPager.getCurrentItem()));
    }

    @Override
    public void refresh() {
        super.refresh();
        // Along with the base refresh, the visible section's list scrolls back to the top.
        scrollSelectedToTop();
    }

    public void scrollSelectedToTop() {
        LogSectionFragment sectionFragment = getCurrentSectionFragment();
        if (sectionFragment != null) {
            sectionFragment.scrollToTop();
        }
    }

    private void refreshSectionOnResume() {
        LogSectionFragment sectionFragment = getCurrentSectionFragment();
        if (sectionFragment != null) {
            sectionFragment.setRefreshOnResume();
        }
    }

    public class SectionPagerAdapter extends FragmentPagerAdapter {

        /**
         * Fragment tags keyed by page position; the capacity of 3 matches getCount.
         */
        private SparseArray<String> tags;

        SectionPagerAdapter(FragmentManager fm) {
            super(fm);
            tags = new SparseArray<>(3);
        }

        @Override
        public Fragment getItem(int position) {

            switch (position) {
                case GLOBAL:
                    return LogSectionFragment.newGlobalInstance();
                case FOLLOWING:
                    return LogSectionFragment.newFollowingInstance();
                case ME:
                    // The Me page shows the current user's feed, built from that user's name and
                    // id.
                    return LogSectionFragment.newUserFeedInstance(UserDefaultsController.getCurrentUser().getUsername(),
                        UserDefaultsController.getCurrentUser().getUserId(), false) ;
                default:
                    return LogSectionFragment.newUserFeedInstance(null, null, false);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter may return a fragment already held by the manager without
            // calling getItem, so the tag is recorded here, where both new and restored pages
            // pass.
            Fragment createdFragment = (Fragment) super.instantiateItem(container, position);
            // save the appropriate reference depending on position
            tags.put(position, createdFragment.getTag());
            return createdFragment;
        }

        String getTag(int position) {
            return tags.get(position);
        }

        @Override
        public int getCount() {
            // Fixed at three, one for each page constant.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case GLOBAL:
                    return "Global";
                case FOLLOWING:
                    return "Following";
                case ME:
                    return "Me";
                default:
                    return "";
            }
        }
    }
}
