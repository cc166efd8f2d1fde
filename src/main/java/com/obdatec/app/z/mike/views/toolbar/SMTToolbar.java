/*
 * Builds a custom action bar whose own content sits in one horizontal LinearLayout filling the
 * bar. Other items (right icon buttons, a text button, a notification badge and a search view) are
 * appended to that layout in the order their setters run, while the left icon uses the Toolbar's
 * navigation slot. The title view is created lazily by the title and right-item setters, and its
 * zero-width weight-1 layout pushes anything added after it to the right edge. A single
 * OnToolbarListener field serves both the left and right click routes, so the last setter that
 * passes one handles both sides. mTintColor is read only when an icon or the title is created, so
 * setTintColor must run before those setters.
 */
package com.obdatec.app.z.mike.views.toolbar;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.obdatec.app.R;
import com.obdatec.app.z.mike.data.utils.helpers.Keyboard;
import com.obdatec.app.z.mike.views.imageview.SMTIconButton;
import com.obdatec.app.z.mike.views.searchview.SMTSearchView;
import com.obdatec.app.z.mike.views.textview.AppFontTextView;

public class SMTToolbar extends Toolbar implements View.OnClickListener {
    //*********************************************************************************************
    //region --------------- CLASS VARIABLES ---------------
    //*********************************************************************************************

    private Context mContext;
    /**
     * Parent of every custom child; it fills the bar because init zeroes the Toolbar content
     * insets.
     */
    private LinearLayout mContainerLayout;
    private AppFontTextView mTitleView;
    private SMTIconButton mRightIconButton;
    private SMTSearchView mSearchView;

    /**
     * Read at click time by onClick (left) and mRightIconClickListener (right); every setter
     * taking an OnToolbarListener overwrites it, so one listener receives both callbacks.
     */
    private OnToolbarListener mToolbarListener;
    private Drawable leftIcon;
    private AppFontTextView rightButton;

    /**
     * Color resource id, not a resolved color; it is resolved through ContextCompat each time a
     * view is tinted.
     */
    private Integer mTintColor = R.color.white_smt;
    private TextView notificationCountView;
    private ImageView notificationIcon;

    //endregion
    //*********************************************************************************************
    //region --------------- INIT ---------------
    //*********************************************************************************************

    public SMTToolbar(Context context) {
        super(context);
        init(context);
    }


    public SMTToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SMTToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs from every constructor. It applies the elevation and the primary background, strips the
     * start insets so the container begins at the left edge (or right after the navigation icon),
     * then adds the full-size container as the only child this class manages directly.
     */
    private void init(Context context) {
        mContext = context;
        showElevation();
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.primary));
        // Removes the extra start gap Toolbar adds when a navigation icon is present, so content
        // starts right after the icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setContentInsetStartWithNavigation(0);
        }
        setContentInsetsAbsolute(0, 0);
        mContainerLayout = new LinearLayout(mContext);
        mContainerLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mContainerLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(mContainerLayout);
    }

    //endregion
    //*********************************************************************************************
    //region --------------- ELEVATION HANDLING ---------------
    //*********************************************************************************************

    public void showElevation() {
        // Elevation only exists from Lollipop on; older devices get no shadow and the call is
        // skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            setElevation(getResources().getDimension(R.dimen.toolbar_shadow_height));
    }

    public void hideElevation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            setElevation(0);
    }

    //endregion
    //*********************************************************************************************
    //region --------------- ICON HANDLING ---------------
    //*********************************************************************************************

    public void setTintColor(@ColorRes int tintColor) {
        mTintColor = tintColor;
    }

    /**
     * Navigation-icon click handler installed by setLeftIcon; it forwards to the current shared
     * listener's left callback.
     */
    @Override
    public void onClick(View view) {
        mToolbarListener.onLeftToolbarItemClick();
    }

    /**
     * Resolves the theme's actionBarSize attribute to its resource id, then converts that
     * dimension to whole pixels, so the height follows the active theme.
     */
    public int getToolbarHeight() {
        final TypedValue tv = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
        return getResources().getDimensionPixelSize(tv.resourceId);
    }

    /**
     * mutate() gives this drawable its own state, so the tint does not also recolor other users of
     * the same resource. The drawable is then installed as the navigation icon, with clicks routed
     * to onClick.
     */
    public void setLeftIcon(@DrawableRes int drawableRes, OnToolbarListener listener) {
        mToolbarListener = listener;
        leftIcon = ContextCompat.getDrawable(mContext, drawableRes).mutate();
        if (mTintColor != null) {
            DrawableCompat.setTint(leftIcon, ContextCompat.getColor(mContext, mTintColor));
        }
        setNavigationIcon(leftIcon);
        setNavigationOnClickListener(this);
    }

    /**
     * Works on the drawable kept by setLeftIcon, so that method must have run first. SRC_ATOP
     * paints the color over the icon's opaque pixels in place, without a new setNavigationIcon
     * call.
     */
    public void setLeftIconColor(@ColorRes int tintColor){
        int color = ContextCompat.getColor(getContext(), tintColor);
        leftIcon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * The title is created first so it precedes the button and its weight pushes the button right.
     * The button is as wide as normal_button_height and as tall as the bar. Each call appends
     * another button, and mRightIconButton keeps only the newest.
     */
    public void setRightIcon(@DrawableRes Integer drawableRes, OnToolbarListener listener) {
        mToolbarListener = listener;
        addTitleViewIfNeeded();
        mRightIconButton = new SMTIconButton(mContext);
        mRightIconButton.setLayoutParams(new ViewGroup.LayoutParams(
                (int) getResources().getDimension(R.dimen.normal_button_height),
                ViewGroup.LayoutParams.MATCH_PARENT));
        mRightIconButton.setIcon(drawableRes, mTintColor);
        mContainerLayout.addView(mRightIconButton);
        mRightIconButton.setOnClickListener(mRightIconClickListener);
    }

    /**
     * Same layout as the listener overload, but no click listener is attached and the shared
     * listener is left unchanged.
     */
    public void setRightIcon(@DrawableRes Integer drawableRes) {
        addTitleViewIfNeeded();
        mRightIconButton = new SMTIconButton(mContext);
        mRightIconButton.setLayoutParams(new ViewGroup.LayoutParams(
                (int) getResources().getDimension(R.dimen.normal_button_height),
                ViewGroup.LayoutParams.MATCH_PARENT));
        mRightIconButton.setIcon(drawableRes, mTintColor);
        mContainerLayout.addView(mRightIconButton);
    }

    /**
     * Same as setRightIcon with a listener, except tintColor is passed to setIcon in place of
     * mTintColor.
     */
    public void setRightIconWithColor(@DrawableRes Integer drawableRes,int tintColor, OnToolbarListener listener) {
        mToolbarListener = listener;
        addTitleViewIfNeeded();
        mRightIconButton = new SMTIconButton(mContext);
        mRightIconButton.setLayoutParams(new ViewGroup.LayoutParams(
                (int) getResources().getDimension(R.dimen.normal_button_height),
                ViewGroup.LayoutParams.MATCH_PARENT));
        mRightIconButton.setIcon(drawableRes, tintColor);
        mContainerLayout.addView(mRightIconButton);
        mRightIconButton.setOnClickListener(mRightIconClickListener);
    }

    /**
     * Text button sized to its content. Padding is toolbar_title_margin on the left and
     * activity_horizontal_margin on the right. Clicks go through mRightIconClickListener to
     * onRightToolbarItemClick.
     */
    public void setRightText(@StringRes int stringRes, OnToolbarListener listener) {
        mToolbarListener = listener;
        addTitleViewIfNeeded();
        rightButton = new AppFontTextView(getContext());
        rightButton.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        rightButton.setPadding(
                (int) getResources().getDimension(R.dimen.toolbar_title_margin),
                0,
                (int) getResources().getDimension(R.dimen.activity_horizontal_margin),
                0);
        rightButton.setGravity(Gravity.CENTER_VERTICAL);
        rightButton.setTextSize(getResources().getInteger(R.integer.toolbar_text_size));
        rightButton.setTextColor(ContextCompat.getColor(mContext, R.color.primary));
        rightButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.default_touch));
        rightButton.setText(stringRes);
        mContainerLayout.addView(rightButton);
        rightButton.setOnClickListener(mRightIconClickListener);
    }

    /**
     * Unlike the other overload, the plain click listener is attached directly and
     * mToolbarListener is not touched.
     */
    public void setRightText(@StringRes int stringRes, View.OnClickListener listener) {
        addTitleViewIfNeeded();
        rightButton = new AppFontTextView(getContext());
        rightButton.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        rightButton.setPadding(
                (int) getResources().getDimension(R.dimen.toolbar_title_margin),
                0,
                (int) getResources().getDimension(R.dimen.activity_horizontal_margin),
                0);
        rightButton.setGravity(Gravity.CENTER_VERTICAL);
        rightButton.setTextSize(getResources().getInteger(R.integer.toolbar_text_size));
        rightButton.setTextColor(ContextCompat.getColor(mContext, R.color.primary));
        rightButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.default_touch));
        rightButton.setText(stringRes);
        // This second setTextColor overrides the primary color set above, so this variant's text
        // ends up white_smt.
        rightButton.setTextColor(ContextCompat.getColor(getContext(),R.color.white_smt));
        mContainerLayout.addView(rightButton);
        rightButton.setOnClickListener(listener);
    }

    /**
     * Acts on the text button from setRightText, which must have run first; it shows the saving
     * label and blocks further taps until setDoneSaving.
     */
    public void setSaving() {
        rightButton.setText(R.string.saving);
        rightButton.setClickable(false);
    }

    /**
     * Always restores the save label, whatever text setRightText was given.
     */
    public void setDoneSaving() {
        rightButton.setText(R.string.save);
        rightButton.setClickable(true);
    }

    /**
     * Inflating with this toolbar as parent but attachToRoot false gives the badge proper layout
     * params; it is then added to the container instead. The listener sits on the whole inflated
     * view, so icon and count share one touch target.
     */
    public void setNotificationIcon(OnClickListener listener) {
        LayoutInflater factory = LayoutInflater.from(getContext());
        View notificationIconView = factory.inflate(R.layout.notification_count, this, false);
        notificationCountView = notificationIconView.findViewById(R.id.notification_count);
        notificationIcon = notificationIconView.findViewById(R.id.notification_icon);
        notificationIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.white));
        notificationIcon.setBackground(ContextCompat.getDrawable(mContext, R.drawable.default_touch));
        mContainerLayout.addView(notificationIconView);
        notificationIconView.setOnClickListener(listener);
    }

    /**
     * Needs setNotificationIcon first. For example, a count of 3 shows "3" and recolors the icon
     * primary_dark, while 0 or any negative value hides the count with INVISIBLE so the badge
     * keeps its space. The zero branch leaves the icon's color filter as it was.
     */
    public void setNotificationCount(int count) {
        if (count > 0) {
            notificationCountView.setText(String.valueOf(count));
            notificationIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.primary_dark));
            notificationCountView.setVisibility(View.VISIBLE);
        } else {
            notificationCountView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shared by the right icon buttons and the listener-based text button. It looks up
     * mToolbarListener only when clicked, so whichever listener was set last receives the
     * callback.
     */
    private final OnClickListener mRightIconClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            mToolbarListener.onRightToolbarItemClick();
        }
    };

    /**
     * The alpha of 1 versus 0.5 is the only visual sign of state. Both methods act only on the
     * newest right icon button.
     */
    public void enableRightIconButton() {
        mRightIconButton.setAlpha(1f);
        mRightIconButton.setOnClickListener(mRightIconClickListener);
    }

    public void disableRightIconButton() {
        mRightIconButton.setAlpha(.5f);
        mRightIconButton.setOnClickListener(null);
    }

    public SMTIconButton getRightIconButton() {
        return mRightIconButton;
    }

    /**
     * Receives one callback per side; a single instance is shared by all the listener-based
     * setters.
     */
    public interface OnToolbarListener {
        void onLeftToolbarItemClick();

        void onRightToolbarItemClick();
    }

    //endregion
    //*********************************************************************************************
    //region --------------- TITLE HANDLING ---------------
    //*********************************************************************************************

    private void addTitleViewIfNeeded() {
        // Created once; later calls reuse it. A width of 0 with weight 1 makes it take all space
        // left over by siblings, and its text color is fixed from mTintColor at this moment.
        if (mTitleView == null) {
            mTitleView = new AppFontTextView(mContext);
            mTitleView.setPadding(
                    (int) getResources().getDimension(R.dimen.toolbar_title_margin),
                    0,
                    (int) getResources().getDimension(R.dimen.normal_margin),
                    0);
            mTitleView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            mTitleView.setGravity(Gravity.CENTER_VERTICAL);
            mTitleView.setTextSize(getResources().getInteger(R.integer.toolbar_text_size));
            mTitleView.setTextColor(ContextCompat.getColor(mContext, mTintColor));
            mContainerLayout.addView(mTitleView);
        }
    }

    /**
     * Overrides Toolbar's own title handling so text goes to the custom title view, not the
     * built-in one.
     */
    @Override
    public void setTitle(@StringRes int titleRes) {
        addTitleViewIfNeeded();
        mTitleView.setText(getResources().getString(titleRes));
    }

    public void setTitle(String title) {
        addTitleViewIfNeeded();
        mTitleView.setText(title);
    }

    /**
     * Returns null until a title or right-item setter has run.
     */
    public TextView getTitleView() {
        return mTitleView;
    }

    //endregion
    //*********************************************************************************************
    //region --------------- SEARCH VIEW ---------------
    //*********************************************************************************************


    public void setSearchView(@StringRes int hintRes, Integer tint, boolean startKeyboard, SMTSearchView.OnSearchListener listener) {
        // Only the first call adds a search view. Later calls log and ignore their hint, tint,
        // keyboard flag and listener. The view receives this toolbar plus both the toolbar tint
        // and the given tint.
        if (mSearchView == null) {
            mSearchView = new SMTSearchView(mContext, this, mTintColor, tint, getResources().getString(hintRes), listener);
            mContainerLayout.addView(mSearchView);
            if (startKeyboard) {
                Keyboard.show(mContext);
            }
        } else {
            Log.d("SMTToolbar", "SearchView already added");
        }
    }

    /**
     * Only detaches the view from the container; getSearchView keeps returning the same instance
     * afterwards.
     */
    public void removeSearchView() {
        if (mSearchView != null) {
            // the search view lives in the container layout, not directly in the toolbar
            mContainerLayout.removeView(mSearchView);
        } else {
            Log.d("SMTToolbar", "SearchView does not exist");
        }
    }

    public SMTSearchView getSearchView() {
        return mSearchView;
    }

    //endregion
    //*********************************************************************************************
    //region --------------- SET ICON AS BACK ARROW ---------------
    //*********************************************************************************************

    public void setNavigationIconAsBackIcon() {
        // Swaps the navigation drawable only; the click handler set by setLeftIcon, if any, stays
        // in place.
        setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_back_inverse));
    }

    public void setNavigationIconAsBackIconColorPrimary() {
        setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_back_inverse_primary_color));
    }


    public void setNavigationIconAsBackIconWithColor(@ColorRes int color) {
        // mutate() keeps this tint from spreading to other users of ic_back_inverse.
        Drawable backIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_back_inverse).mutate();
        backIcon.setTint(ContextCompat.getColor(getContext(), color));
        setNavigationIcon(backIcon);
    }

    //endregion
}
