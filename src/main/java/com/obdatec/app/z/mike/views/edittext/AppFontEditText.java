/*
 * Edit text that applies the app typeface from AppFont and sets the cursor drawable by writing a
 * TextView field through reflection.
 */
package com.obdatec.app.z.mike.views.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.obdatec.app.common.AppFont;

import java.lang.reflect.Field;

public class AppFontEditText extends AppCompatEditText {

    public AppFontEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AppFontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AppFontEditText(Context context) {
        super(context);
        init();
    }

    private void init(){
        setTypeface(AppFont.get());
    }

    @Override
    public void setTextCursorDrawable(int resId) {
        try {
            // If the private field is missing or access is refused, the exception is only logged
            // and the cursor stays as it was.
            Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
            field.setAccessible(true);
            field.set(this, resId);
        } catch(Exception e) {
            Log.d("AppFontEditText", "Can't set cursor " + e);
        }
    }
}
