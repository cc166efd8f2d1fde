/*
 * Shows a fixed badge label with a set text color, all caps and a badge background, and starts
 * hidden. Callers pass a UserModel to the overloaded setVisibility, which shows the badge when
 * isPro() returns true and hides it otherwise.
 */
package com.obdatec.app.z.mike.views.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.obdatec.app.R;
import com.obdatec.app.z.mike.data.models.user.UserModel;

/**
 * A "pro" badge label, shown only for pro users.
 *
 */

public class ProBadgeView extends AppFontTextView {

    public ProBadgeView(Context context) {
        this(context, null);

        init();
    }

    public ProBadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

        init();
    }

    public ProBadgeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    private void init(){
        setVisibility(View.GONE);

        this.setTextColor(ContextCompat.getColor(this.getContext(), R.color.white_smt));
        this.setText(R.string.pro);
        this.setAllCaps(true);
        this.setBackground(ContextCompat.getDrawable(this.getContext(), R.drawable.pro_badge_background));
    }

    /**
     * Hides/shows a View based on user's pro status.
     *
     * @param user
     */
    public void setVisibility(UserModel user){
        // user must not be null, since isPro() is called on it.
        this.setVisibility(user.isPro() ? View.VISIBLE : View.GONE);
    }
}
