/*
 * Implements a horizontal slider whose thumb position maps to an hour index shown as text such as
 * "11am". onSizeChanged derives the side margin and the per-index width, then resets the thumb.
 * setValue relies on that width, so it only places the thumb correctly after layout. onTouchEvent
 * turns the finger position into an index, moves the thumb container by translation, and relabels
 * both thumb texts. It reports index changes and press/release events to the optional listeners.
 * While pressed, the compact thumb is swapped for a popup using enter and exit animations.
 */
package com.obdatec.app.z.mike.views.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obdatec.app.R;
import com.obdatec.app.z.mike.views.textview.AppFontTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SMTSliderView extends FrameLayout implements View.OnClickListener {

    /**
     * Index shown on first layout; updateThumbTime renders 11 as "11am".
     */
    private static final int DEFAULT_INDEX = 11;

    private RelativeLayout mSliderThumbContainer;
    private View mSliderThumbCircle;
    private LinearLayout mSliderThumbNormal;
    private RelativeLayout mSliderThumbPopup;
    private View mPopupTriangle;
    private AppFontTextView mPopupTextView;
    private AppFontTextView mThumbTextView;
    /**
     * Last index shown or reported; onTouchEvent compares against it so listeners hear each change
     * once.
     */
    private int mPreviousValueIndex = DEFAULT_INDEX;
    private boolean mAllowScrubbingOutsideThumb = false;

    private OnSliderValueChangeListener mOnSliderValueChangeListener;
    private OnSliderTouchedListener mOnSliderTouchedListener;

    /**
     * Both stay 0 until onSizeChanged runs, so earlier touches or setValue calls compute with a
     * zero width.
     */
    private float marginDimension, indexWidth;

    protected boolean touchEvent = false;

    private Context mContext;

    public SMTSliderView(Context context) {
        super(context);
        init(context);
    }

    public SMTSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SMTSliderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Lets child views such as the popup draw outside this layout's bounds.
        setClipChildren(false);

        View view = inflate(context, R.layout.smt_slider_view, this);
        mSliderThumbContainer = view.findViewById(R.id.thumb_container);
        mSliderThumbCircle = view.findViewById(R.id.thumb_view_circle);
        mSliderThumbNormal = view.findViewById(R.id.thumb_view_normal);
        mSliderThumbPopup = view.findViewById(R.id.thumb_view_popup);
        mPopupTriangle = view.findViewById(R.id.popup_triangle_view);
        mPopupTextView = view.findViewById(R.id.popup_text_view);
        mThumbTextView = view.findViewById(R.id.thumb_text_view);

        // Registering a click listener makes the view clickable; the next line turns off the click
        // sound that would play on each tap.
        setOnClickListener(this);
        setSoundEffectsEnabled(false);

        showNormalStyles();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Example: slider_margin 40px and a 40px circle give 60px of margin; a 1000px-wide view
        // then gets (1000 - 120) / 24 ≈ 36.67px per index.
        marginDimension = getResources().getDimension(R.dimen.slider_margin) + (mSliderThumbCircle.getLayoutParams().width / 2);
        indexWidth = (getMeasuredWidth() - marginDimension * 2) / 24f;

        //Reset thumb to default value
        setValue(DEFAULT_INDEX);
    }

    public void setOnValueChangeListener(OnSliderValueChangeListener onValueChangeListener) {
        mOnSliderValueChangeListener = onValueChangeListener;
        // Immediately reports the current index to the new listener, so passing null throws a
        // NullPointerException.
        mOnSliderValueChangeListener.onSliderValueChange(mPreviousValueIndex);
    }

    public void setOnSliderTouchedListener(OnSliderTouchedListener onSliderTouchedListener) {
        mOnSliderTouchedListener = onSliderTouchedListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int thumbMargin = mSliderThumbContainer.getLayoutParams().width / 2;
        // Shifting by half the thumb width keeps the thumb centred under the finger. Example:
        // touch x 200 with a 60px container gives x 170; at 36.67px per index, 170 / 36.67
        // truncates to index 4.
        float x = event.getX() - thumbMargin;
        int valueIndex = (int) (x / indexWidth);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false on ACTION_DOWN declines the gesture, so the rest of that gesture
                // is not delivered here.
                if (!mAllowScrubbingOutsideThumb) {
                    // If user presses outside of thumb container, do nothing
                    float thumbLeftBound = mSliderThumbContainer.getTranslationX();
                    float thumbRightBound = mSliderThumbContainer.getTranslationX() + mSliderThumbContainer.getLayoutParams().width;
                    float userEventX = event.getX();
                    if (userEventX < thumbLeftBound || userEventX > thumbRightBound) {
                        return false;
                    }
                }
                showPressedStyles();

                if (mOnSliderTouchedListener != null) {
                    mOnSliderTouchedListener.onSliderPressed();
                }

                break;
            case MotionEvent.ACTION_UP:
                if (mOnSliderTouchedListener != null) {
                    mOnSliderTouchedListener.onSliderReleased();
                }
                showNormalStyles();
                break;
            case MotionEvent.ACTION_CANCEL:
                showNormalStyles();

                if (mOnSliderTouchedListener != null) {
                    mOnSliderTouchedListener.onSliderReleased();
                }
                break;
        }

        // Every action, including ACTION_MOVE (which has no case above), reaches this point. The
        // thumb only follows touches inside the margins, and listeners are only told when the
        // truncated index differs from the last one.
        if (event.getX() >= marginDimension && event.getX() <= (getMeasuredWidth() - marginDimension)) {
            mSliderThumbContainer.setTranslationX(x);
            if (mPreviousValueIndex != valueIndex) {
                mPreviousValueIndex = valueIndex;
                updateThumbTime(valueIndex);
                if (mOnSliderValueChangeListener != null) {
                    mOnSliderValueChangeListener.onSliderValueChange(valueIndex);
                }
            }
        }

        // The superclass handles clicks; its result is kept in touchEvent and returned.
        touchEvent = super.onTouchEvent(event);
        return touchEvent;
    }

    /**
     * Unlike a touch, this does not notify mOnSliderValueChangeListener and does not subtract the
     * half-thumb offset.
     */
    public void setValue(int index) {
        mPreviousValueIndex = index;
        mSliderThumbContainer.setTranslationX(index * indexWidth);
        updateThumbTime(index);
    }

    public int getValue() {
        return mPreviousValueIndex;
    }

    private void updateThumbTime(int hour) {
        // The default Calendar is lenient, so hour 24 rolls over to the next day's midnight and
        // shows as "12am".
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        Date date = calendar.getTime();
        // "h a" with Locale.US gives strings like "1 PM"; lowercasing and dropping the space gives
        // "1pm".
        SimpleDateFormat dateFormat = new SimpleDateFormat("h a", Locale.US);
        String formattedDateString = dateFormat.format(date).toLowerCase().replace(" ", "");

        mPopupTextView.setText(formattedDateString);
        mThumbTextView.setText(formattedDateString);
    }

    public void setAllowOutsideThumbScrubbing(boolean allowScrubbingOutsideThumb) {
        mAllowScrubbingOutsideThumb = allowScrubbingOutsideThumb;
    }

    /**
     * The compact thumb is hidden only when its exit animation ends. The popup is made visible
     * first so its enter animation can be seen.
     */
    private void showPressedStyles() {
        Animation sliderThumbExitAnim = AnimationUtils.loadAnimation(mContext, R.anim.slider_thumb_exit);
        sliderThumbExitAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mSliderThumbNormal.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mSliderThumbNormal.startAnimation(sliderThumbExitAnim);
        mSliderThumbPopup.setVisibility(VISIBLE);
        Animation sliderPopupEnterAnim = AnimationUtils.loadAnimation(mContext, R.anim.slider_popup_enter);
        mSliderThumbPopup.startAnimation(sliderPopupEnterAnim);
    }

    /**
     * Mirrors showPressedStyles. Because init also calls this, the popup plays its exit animation
     * once at construction and ends up hidden.
     */
    private void showNormalStyles() {
        mSliderThumbNormal.setVisibility(View.VISIBLE);
        Animation sliderThumbEnterAnim = AnimationUtils.loadAnimation(mContext, R.anim.slider_thumb_enter);
        mSliderThumbNormal.startAnimation(sliderThumbEnterAnim);

        Animation sliderPopupExitAnim = AnimationUtils.loadAnimation(mContext, R.anim.slider_popup_exit);
        sliderPopupExitAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mSliderThumbPopup.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mSliderThumbPopup.startAnimation(sliderPopupExitAnim);

        //raise the popup triangle view above the container
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupTriangle.setZ(100f);
        }
    }

    @Override
    public void onClick(View view) {
        //Intentionally empty; registering this listener makes the view clickable
    }

    /**
     * Receives the new index from touches and the current index when the listener is set, but not
     * from setValue.
     */
    public interface OnSliderValueChangeListener {

        public void onSliderValueChange(int newValueIndex);
    }

    /**
     * onSliderReleased fires for both ACTION_UP and ACTION_CANCEL. A press is only reported when
     * ACTION_DOWN is accepted.
     */
    public interface OnSliderTouchedListener {

        public void onSliderPressed();

        public void onSliderReleased();
    }
}
