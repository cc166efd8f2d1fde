/*
 * Button that uses the app typeface from AppFont and styles itself from resources, with two on/off
 * presets: follow versus following, and grant versus remove access. Both presets use the same two
 * backgrounds and colors and differ only in text.
 */
package com.obdatec.app.z.mike.views.button;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.obdatec.app.R;
import com.obdatec.app.common.AppFont;

public class AppFontButton extends AppCompatButton {

    /**
     * Kept from construction because setColorFromResource resolves colors against it.
     */
    private Context mContext;

    public AppFontButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AppFontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AppFontButton(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context){
        this.mContext = context;
        setTypeface(AppFont.get());
    }

    public void setTextFromResource(int resId){
        // All caps is turned off on each call, so the resource text keeps its own casing whatever
        // the style sets.
        setAllCaps(false);
        setText(getResources().getString(resId));
    }

    public void setColorFromResource(int resId){
        setTextColor(ContextCompat.getColor(mContext, resId));
    }

    public void setFollowButton(boolean following) {
        // Padding is cleared so the drawable background sets the look; on API 21 and up removing
        // the state list animator drops the default press elevation animation.
        setPadding(0, 0, 0, 0);
        if (Build.VERSION.SDK_INT >= 21) {
            setStateListAnimator(null);
        }
        if (following) {
            setColorFromResource(R.color.white_smt);
            setTextFromResource(R.string.following);
            setBackgroundResource(R.drawable.button_following);
        } else {
            setColorFromResource(R.color.primary);
            setTextFromResource(R.string.follow);
            setBackgroundResource(R.drawable.button_follow);
        }
    }

    public void setAccessButton(boolean hasAccess) {
        setPadding(0, 0, 0, 0);
        if (Build.VERSION.SDK_INT >= 21) {
            setStateListAnimator(null);
        }
        if (hasAccess) {
            setColorFromResource(R.color.white_smt);
            setTextFromResource(R.string.remove_access);
            setBackgroundResource(R.drawable.button_following);
        } else {
            setColorFromResource(R.color.primary);
            setTextFromResource(R.string.grant_access);
            setBackgroundResource(R.drawable.button_follow);
        }
    }
}
