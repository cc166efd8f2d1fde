/*
 * Shows one activity log on its own screen: it reads either a slug or an id from its arguments,
 * sets up a toolbar with a back action, and embeds a LogSectionFragment for that log in a child
 * container. The slug is checked first, so an instance given both loads by slug; with neither, no
 * child is added.
 */
package com.obdatec.app.log.feed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obdatec.app.R;
import com.obdatec.app.common.StringUtil;
import com.obdatec.app.views.toolbar.ObdaTecToolbar;
import com.obdatec.app.z.mike.controllers.SMTFragment;

public class LogSingleFragment extends SMTFragment {

    private static final String ACTIVITY_LOG_ID_ARG = "logId";
    private static final String ACTIVITY_LOG_SLUG = "activityLogSlug";

    private String activityLogId;
    private String activityLogSlug;

    public static LogSingleFragment newActivityLogIdInstance(String activityLogId) {
        Bundle args = new Bundle();
        LogSingleFragment fragment = new LogSingleFragment();
        args.putString(ACTIVITY_LOG_ID_ARG, activityLogId);
        fragment.setArguments(args);
        return fragment;
    }

    public static LogSingleFragment newSlugInstance(String slug) {
        Bundle args = new Bundle();
        LogSingleFragment fragment = new LogSingleFragment();
        args.putString(ACTIVITY_LOG_SLUG, slug);
        fragment.setArguments(args);
        return fragment;
    }


    public LogSingleFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each factory sets only one key, so the other field reads as null.
        activityLogId = getArguments().getString(ACTIVITY_LOG_ID_ARG);
        activityLogSlug = getArguments().getString(ACTIVITY_LOG_SLUG);
    }

    @Override
    public void onViewLoad() {
        super.onViewLoad();
        setContentView(R.layout.fragment_log_single);
        setUpToolbar();
        if (StringUtil.isNotEmpty(activityLogSlug)) {
            // A slug instance takes the section's default branch, and an id instance gets the
            // single-log section, with refresh and pagination off.
            replaceFragment(LogSectionFragment.newSlugInstance(activityLogSlug));
        } else if (StringUtil.isNotEmpty(activityLogId)) {
            replaceFragment(LogSectionFragment.newSingleInstance(activityLogId));
        }
    }

    public void replaceFragment(Fragment fragment) {
        // Uses the child fragment manager, so R.id.single_section_container
        // must be in this fragment's view hierarchy.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Fades are used for enter, exit and both pop directions.
        ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out , R.anim.fade_in, R.anim.fade_out);
        ft.replace(R.id.single_section_container, fragment);
        ft.commit();
    }

    private void setUpToolbar() {
        ObdaTecToolbar toolbar = (ObdaTecToolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIconAsBackIcon();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back goes through the activity's navigation controller rather than this
                // fragment's own pop.
                getParentActivity().getNavController().popFragment();
            }
        });
    }
}
