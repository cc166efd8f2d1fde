/*
 * Radio button that behaves like the check box view. It uses the AppFont typeface and shows its
 * text in the primary colour when checked and the dark text colour otherwise, with both colours
 * read once in init.
 */
package com.obdatec.app.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;

import com.obdatec.app.R;
import com.obdatec.app.common.AppFont;

public class AppCheckRadioButton extends AppCompatRadioButton {


    /**
     * Colour ints read from resources in init; before init they hold 0.
     */
    private int textColorChecked;
    private int textColorDefault;

    public AppCheckRadioButton(Context context) {
        super(context);
        init();
    }

    public AppCheckRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AppCheckRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);

        // Clicks reach this as well, because toggling a compound button goes through setChecked.
        setTextColor(checked ? textColorChecked : textColorDefault);
    }

    private void init() {
        final Typeface typeface = AppFont.get();
        setTypeface(typeface);

        textColorChecked = ContextCompat.getColor(getContext(), R.color.primary);
        textColorDefault = ContextCompat.getColor(getContext(), R.color.dark_text);
        // Sets the colour for the current state once so the view starts consistent even if
        // setChecked is never called again.
        setTextColor(isChecked() ? textColorChecked : textColorDefault);
    }
}
