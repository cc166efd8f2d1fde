package com.obdatec.app.z.mike.views.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.obdatec.app.R;
import com.obdatec.app.z.mike.data.models.user.UserModel;

/**
 * Pro or free-trial badge button. Every constructor ends in the FREE TRIAL style.
 */
public class MembershipButton extends AppFontButton {

    public MembershipButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MembershipButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MembershipButton(Context context) {
        super(context);
        init();
    }

    /**
     * Runs after AppFontButton.init, so the typeface is already set when the styling is applied.
     */
    private void init(){
        setStandard();
    }

    /**
     * Styling for the map layer button. The button says PRO on the standard app color background.
     */
    public void setLayerPro() {
        setProAttributes(R.drawable.app_color_button_normal, R.color.white_smt, R.string.pro);
    }

    /**
     * Standard styling. The button says FREE TRIAL on the standard app color background.
     */
    public void setStandard() {
        setProAttributes(R.drawable.app_color_button_normal, R.color.white_smt, R.string.free_trial);
    }


    /**
     * Sets styling for PRO button. Text says PRO on the pro background.
     */
    public void setPro() {
        setProAttributes(R.drawable.pro_background, R.color.white_smt, R.string.pro);
    }

    private void setProAttributes(int backgroundResId, int textColorResId, int textResId){
        setBackground(AppCompatResources.getDrawable(getContext(), backgroundResId));
        setTextColor(ContextCompat.getColor(getContext(), textColorResId));
        // The value is in scaled pixels, the default unit of setTextSize(float).
        setTextSize(12);
        setText(textResId);
    }

    public void setStyle(UserModel user){
        if (user.isPro()){
            setPro();
        } else {
            setStandard();
        }
    }

    /**
     * Non-pro users get the same standard style as setStyle. Only pro users get a different
     * background on the map layer.
     */
    public void setLayerStyle(UserModel user){
        if (user.isPro()) {
            setLayerPro();
        } else {
            setStandard();
        }
    }
}
