/*
 * Base fragment whose view is a FrameLayout created in onCreateView. Subclasses fill it from
 * onViewLoad with setContentView and optional loading, empty and error views. Each state view is
 * inflated hidden. It goes either into the root frame over the content, below a leading toolbar,
 * or into the main view's parent just after the main view. showOnly makes the chosen view visible
 * and hides the others, but never touches the content view itself, which stays visible under any
 * overlay. The class also routes navigation through the parent SMTActivity's FragNavController,
 * creates a location controller on demand and disconnects it on destroy, and stops registered gear
 * timers on pause.
 */
package com.obdatec.app.z.mike.controllers;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.ncapdevi.fragnav.FragNavController;
import com.obdatec.app.common.NetworkConnection;
import com.obdatec.app.onboarding.OnboardingScreen;
import com.obdatec.app.utils.sRatingRequester;
import com.obdatec.app.z.mike.data.models.gear.GearTimerHandler;
import com.obdatec.app.z.mike.data.utils.controllers.UserLocationController;
import com.obdatec.app.z.mike.data.utils.helpers.Print;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's screens: a frame holding one content view and the loading, empty and error
 * views that stand in place of its main view, plus navigation and location helpers.
 */
public abstract class SMTFragment extends Fragment {

    private FrameLayout mRootView;
    private View mContentView;
    private View mMainView;
    private View mLoadingView;
    private View mEmptyView;
    private View mErrorView;
    private FragNavController mInnerNavController;
    private UserLocationController mUserLocationController;
    /**
     * Handlers are only added, never removed, so each registered handler is stopped on every pause
     * for the fragment's whole life.
     */
    private final List<GearTimerHandler> mGearTimerHandlers = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = new FrameLayout(inflater.getContext());
        // The fragment can outlive its view, so references from an earlier view are dropped before
        // onViewLoad builds the new one.
        mContentView = null;
        mMainView = null;
        mLoadingView = null;
        mEmptyView = null;
        mErrorView = null;
        onViewLoad();
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, unlike onViewLoad.
        onViewShown();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Timers are only stopped here. Restarting them is left to the fragment.
        for (GearTimerHandler handler : mGearTimerHandlers) {
            handler.stopTimer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUserLocationController != null) {
            // The controller is non-null only if setUserLocationChangeListener was called.
            mUserLocationController.disconnect();
        }
    }

    /** Called once the fragment's view is created: set the views here. */
    public void onViewLoad() {}

    /** Called each time the fragment is shown. */
    public void onViewShown() {}

    /** Called when the tab of this fragment is selected again. */
    public void refresh() {}

    // region Views

    public void setContentView(int layoutResId) {
        // The layout is inflated against the root for its layout params and then attached
        // explicitly. It also becomes the main view, so state views created afterwards lie over
        // it.
        mContentView = LayoutInflater.from(getContext()).inflate(layoutResId, mRootView, false);
        mRootView.addView(mContentView);
        mMainView = mContentView;
    }

    /** The fragment's whole view: the content with its state views, as onCreateView returns it. */
    public View getContentView() {
        return mRootView;
    }

    /**
     * The view that the loading, empty and error views take the place of. By default they lie over
     * the content view, below its toolbar.
     */
    public void setMainView(View mainView) {
        // State views already placed are moved to sit beside the new main view and take its layout
        // params. Any topMargin they had over the content is lost. State views created later go
        // beside it directly.
        mMainView = mainView;
        for (View stateView : new View[]{mLoadingView, mEmptyView, mErrorView}) {
            if (stateView != null && stateView.getParent() != null) {
                ((ViewGroup) stateView.getParent()).removeView(stateView);
                addBesideMainView(mainView, stateView);
            }
        }
    }

    public <T extends View> T findViewById(int id) {
        // Searches only this fragment's root frame, which includes the content and the state
        // views.
        return mRootView.findViewById(id);
    }

    public <T extends View> T findViewById(View view, int id) {
        return view.findViewById(id);
    }

    public void setLoadingView(int layoutResId) {
        // A text id of 0 means no text is set.
        mLoadingView = replaceStateView(mLoadingView, layoutResId, 0);
    }

    public void setEmptyView(int layoutResId) {
        mEmptyView = replaceStateView(mEmptyView, layoutResId, 0);
    }

    public void setEmptyView(int layoutResId, int textResId) {
        mEmptyView = replaceStateView(mEmptyView, layoutResId, textResId);
    }

    public void setErrorView(int layoutResId) {
        mErrorView = replaceStateView(mErrorView, layoutResId, 0);
    }

    public void setErrorView(int layoutResId, int textResId) {
        mErrorView = replaceStateView(mErrorView, layoutResId, textResId);
    }

    public View getLoadingView() {
        return mLoadingView;
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    public View getErrorView() {
        return mErrorView;
    }

    public void showContentView() {
        showOnly(mMainView);
    }

    public void showLoadingView() {
        showOnly(mLoadingView);
    }

    public void showEmptyView() {
        showOnly(mEmptyView);
    }

    public void showErrorView() {
        showOnly(mErrorView);
    }

    private View replaceStateView(View old, int layoutResId, int textResId) {
        // The previous view for this state is detached first, so calling a setter again replaces
        // it rather than stacking a second one.
        if (old != null && old.getParent() != null) {
            ((ViewGroup) old.getParent()).removeView(old);
        }
        // When no main view is set, or the main view is the content view, the state view goes over
        // the content in the root frame.
        boolean overContent = mMainView == null || mMainView == mContentView;
        ViewGroup parent = overContent ? mRootView : (ViewGroup) mMainView.getParent();
        // The view is inflated against its future parent for correct layout params, but is
        // attached only further down.
        View view = LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
        // The text is applied only when the layout's root view is itself a TextView.
        if (textResId != 0 && view instanceof TextView) {
            ((TextView) view).setText(textResId);
        }
        // Starts hidden until one of the show methods picks it.
        view.setVisibility(View.GONE);
        if (overContent) {
            // Over the content, below its toolbar, so the toolbar stays usable.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // For example, a content layout whose first child is a Toolbar 56 pixels high gives a
            // 56-pixel top margin, which leaves the toolbar uncovered.
            params.topMargin = getToolbarHeight(mContentView);
            // Only views without their own background get white, so the content under the overlay
            // does not show through.
            if (view.getBackground() == null) {
                view.setBackgroundColor(Color.WHITE);
            }
            mRootView.addView(view, params);
        } else {
            addBesideMainView(mMainView, view);
        }
        return view;
    }

    private static int getToolbarHeight(View view) {
        // Descends only through the first child at each level. MATCH_PARENT and WRAP_CONTENT
        // heights are negative, so they are clamped to 0. If no first child on that chain is a
        // Toolbar, the height is 0.
        if (view instanceof Toolbar) {
            return Math.max(view.getLayoutParams().height, 0);
        }
        if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
            return getToolbarHeight(((ViewGroup) view).getChildAt(0));
        }
        return 0;
    }

    private void addBesideMainView(View mainView, View view) {
        ViewGroup parent = (ViewGroup) mainView.getParent();
        // The view is inserted right after the main view, with the same layout params, so it fills
        // the same slot in that parent.
        parent.addView(view, parent.indexOfChild(mainView) + 1, mainView.getLayoutParams());
    }

    private void showOnly(View shown) {
        for (View view : new View[]{mMainView, mLoadingView, mEmptyView, mErrorView}) {
            // With the content as main view, showContentView simply hides every state view, and
            // the content remains visible under them.
            if (view != null && view != mContentView) {
                view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
            }
        }
    }

    // endregion

    // region Navigation

    public SMTActivity getParentActivity() {
        return (SMTActivity) getActivity();
    }

    public void push(Fragment fragment) {
        getParentActivity().getNavController().pushFragment(fragment);
    }

    public void pop() {
        FragNavController navController = getParentActivity().getNavController();
        // A fragment is popped only when the current stack holds more than one. Otherwise Back
        // goes to the activity.
        if (navController != null && navController.getCurrentStack() != null && navController.getCurrentStack().size() > 1) {
            navController.popFragment();
        } else {
            getParentActivity().onBackPressed();
        }
    }

    public FragNavController getInnerNavController() {
        return mInnerNavController;
    }

    public void setInnerNavController(int containerId, Fragment rootFragment) {
        // Built on the child fragment manager, so this inner stack is kept separate from the
        // activity's stack.
        mInnerNavController = FragNavController.newBuilder(null, getChildFragmentManager(), containerId)
                .rootFragment(rootFragment)
                .build();
    }

    public void launchActivity(Class<?> activityClass) {
        getParentActivity().launchActivity(activityClass);
    }

    // endregion

    // region Location

    public UserLocationController getUserLocationController() {
        return mUserLocationController;
    }

    public void setUserLocationChangeListener(UserLocationController.OnUserLocationChangeListener listener) {
        // The controller is created on first use. Later calls only replace its listener.
        if (mUserLocationController == null) {
            mUserLocationController = new UserLocationController();
        }
        mUserLocationController.setUserLocationChangeListener(listener);
    }

    public void setPermissionChangeListener(SMTActivity.OnPermissionChangeListener listener) {
        // The activity is null when the fragment is detached. In that case the listener is not
        // set.
        if (getParentActivity() != null) {
            getParentActivity().setPermissionChangeListener(listener);
        }
    }

    // endregion

    /** Shows a tab's onboarding screen over it: its title, text and button. */
    public void showOnboardingScreen(OnboardingScreen screen) {
        // The button falls back to the platform's OK text. With a null listener, tapping it just
        // closes the dialog.
        new AlertDialog.Builder(getContext())
                .setTitle(screen.getTitle())
                .setMessage(screen.getBody())
                .setPositiveButton(screen.getButtonText() != null ? screen.getButtonText() : getString(android.R.string.ok), null)
                .show();
    }

    /** Deal countdowns shown by this fragment stop while it is paused. */
    public void setGearTimerHandler(GearTimerHandler handler) {
        mGearTimerHandlers.add(handler);
    }

    public void setDetailGearTimerHandler(GearTimerHandler handler) {
        // Goes into the same list as setGearTimerHandler, so both kinds stop on pause.
        mGearTimerHandlers.add(handler);
    }

    /** Counts an event the user is glad of, towards the rate-the-app prompt. */
    public void incrementPositiveEvents() {
        sRatingRequester.getInstance(getContext()).incrementPositiveEvents();
    }

    public boolean verifyNetworkAvailable() {
        // Returns true when connected. Otherwise it shows the no-connection dialog and returns
        // false.
        if (NetworkConnection.isConnected(getContext())) {
            return true;
        }
        NetworkConnection.getNoConnectionDialog(getContext()).show();
        return false;
    }

    public void toast(String text) {
        Print.toast(getContext(), text);
    }

    public void print(String text) {
        Print.print(text);
    }
}
