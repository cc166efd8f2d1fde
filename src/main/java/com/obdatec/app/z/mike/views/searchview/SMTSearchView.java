/*
 * Builds a toolbar search field as a horizontal row: a weighted text input followed by a clear
 * button that is visible only while the input has text. Edits reach the TextWatcher methods, which
 * report to the OnSearchListener: onSearchTyping on the first edit of a burst, onSearchEmpty when
 * the field becomes empty, and onSearchReady once no edit has arrived for SEARCH_DELAY
 * milliseconds. A Runnable posted on a Handler serves as that debounce timer. isUserTyping is
 * shared between the watcher and the Runnable to mark where a burst begins.
 */
package com.obdatec.app.z.mike.views.searchview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obdatec.app.R;
import com.obdatec.app.z.mike.data.utils.helpers.Keyboard;
import com.obdatec.app.z.mike.views.edittext.AppFontEditText;
import com.obdatec.app.z.mike.views.imageview.SMTIconButton;
import com.obdatec.app.z.mike.views.toolbar.SMTToolbar;

public class SMTSearchView extends LinearLayout implements TextWatcher {

    private OnSearchListener mSearchListener;
    private SMTToolbar mToolbar;

    private String mSearchHint;
    private int mTintColor;
    private int mHintColor;

    private AppFontEditText mEditText;
    private SMTIconButton mIconButton;

    /**
     * Debounce interval in milliseconds, passed to postDelayed; onSearchReady fires only after
     * this long without a further edit.
     */
    final long SEARCH_DELAY = 333;

    private Handler mSearchHandler;
    private Runnable mSearchRunnable;

    /**
     * True while the field holds at least one character; set in onTextChanged and read in
     * afterTextChanged to decide whether to start the timer.
     */
    private boolean isUserSearching = false;
    /**
     * Marks that onSearchTyping was already sent for the current burst; the timer Runnable and an
     * empty field reset it, so the next edit reports typing again.
     */
    private boolean isUserTyping = false;

    public SMTSearchView(Context context) {
        super(context);

        init(context);
    }

    public SMTSearchView(Context context, AttributeSet attrs){
        super(context, attrs);

        init(context);
    }

    public SMTSearchView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);

        init(context);
    }

    /**
     * Fields are assigned before init because init, addActionListener and addIconButton read the
     * hint, colors, toolbar and listener. tintColor and searchHintColor are color resource ids,
     * resolved with ContextCompat.getColor.
     */
    public SMTSearchView(Context context, SMTToolbar toolbar, int tintColor, int searchHintColor,
                         String searchHint, OnSearchListener searchListener) {
        super(context);

        mToolbar = toolbar;
        mSearchHint = searchHint;
        mSearchListener = searchListener;
        mTintColor = tintColor;
        mHintColor = searchHintColor;

        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mEditText = new AppFontEditText(context);
        // Zero width with weight 1 lets the input take all the space left after the clear button.
        mEditText.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        mEditText.setBackground(null);
        mEditText.setTextCursorDrawable(R.drawable.search_cursor);
        mEditText.setTextColor(ContextCompat.getColor(context, mTintColor));
        mEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS |
                InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        mEditText.setMaxLines(1);
        mEditText.setSingleLine(true);
        mEditText.setTextSize(getResources().getInteger(R.integer.toolbar_text_size));
        mEditText.requestFocus();

        addView(mEditText);

        if (mSearchHint != null){
            mEditText.setHighlightColor(ContextCompat.getColor(context, mHintColor));
            mEditText.setHintTextColor(ContextCompat.getColor(context, mHintColor));
            mEditText.setHint(mSearchHint);
        }

        addActionListener();
        
        initSearchRunnable();
        addIconButton();
    }

    private void addActionListener() {
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView tv, int action, KeyEvent event) {
                // Runs for any editor action, not only the search key, and passes the current
                // text; returning true consumes the action.
                mSearchListener.onEnterPressed(mEditText.getText().toString());
                return true;
            }
        });

        mEditText.addTextChangedListener(this);

        // Reported once during setup because the field starts out empty.
        mSearchListener.onSearchEmpty();
    }

    private void initSearchRunnable() {
        // A no-argument Handler posts to the looper of the thread that builds the view, so the
        // Runnable and its listener call run on that thread.
        mSearchHandler = new Handler();
        mSearchRunnable = new Runnable() {
            @Override
            public void run() {
                // for monitoring user typing
                isUserTyping = false;

                mSearchListener.onSearchReady(mEditText.getText().toString());
            }
        };
    }

    private void addIconButton() {
        mIconButton = new SMTIconButton(getContext());
        // The button's width comes from the toolbar height, and the button stays hidden until the
        // input has text.
        mIconButton.setLayoutParams(new LayoutParams(mToolbar.getToolbarHeight(), LayoutParams.MATCH_PARENT));
        mIconButton.setIcon(R.drawable.ic_close_inverse, mTintColor);
        mIconButton.setVisibility(GONE);
        mIconButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text runs onTextChanged, which cancels any pending onSearchReady
                // and sends onSearchEmpty; focus and the soft keyboard are then restored for a new
                // query.
                mEditText.setText(null);
                mIconButton.setVisibility(GONE);
                mEditText.requestFocus();

                Keyboard.show(getContext());
            }
        });

        addView(mIconButton);
    }

    public void setLeftDrawable(int leftDrawable) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), leftDrawable);
        mEditText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        mEditText.setCompoundDrawablePadding((int)getResources().getDimension(R.dimen.activity_horizontal_margin));
    }

    public interface OnSearchListener {
        /**
         * Callback when user presses the Enter key on their keyboard.
         *
         * @param searchQuery Query text in the search input.
         */
        void onEnterPressed(String searchQuery);

        /**
         * Callback when the search input has some text and the user has not typed
         * for the search delay.
         *
         * @param searchQuery Query text.
         */
        void onSearchReady(String searchQuery);

        /**
         * Callback when the search input has been cleared by the user and has no query text.
         */
        void onSearchEmpty();

        /**
         * Callback when the user starts typing after a clear event.
         */
        void onSearchTyping();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Cancels the timer left by the previous edit, so only the latest edit can trigger
        // onSearchReady. For example, typing "a" and then "b" within 333 ms yields one
        // onSearchReady call with "ab".
        mSearchHandler.removeCallbacks(mSearchRunnable);

        isUserSearching = mEditText.getText().length() > 0;

        // first instance of typing event
        if (!isUserTyping) {
            // This is the first edit after a clear or after onSearchReady. Emptying the field in
            // this state sends onSearchTyping first and then onSearchEmpty.
            isUserTyping = true;
            mSearchListener.onSearchTyping();
        }

        // empty
        if (!isUserSearching){
            isUserTyping = false;
            mSearchListener.onSearchEmpty();
        }

        // Visibility is changed only when it differs from the wanted state.
        if (isUserSearching && mIconButton.getVisibility() != VISIBLE) {
            mIconButton.setVisibility(VISIBLE);
        }
        else if (!isUserSearching && mIconButton.getVisibility() != GONE) {
            mIconButton.setVisibility(GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (isUserSearching) {
            // The timer starts only for non-empty text, after onTextChanged has cancelled the old
            // one.
            mSearchHandler.postDelayed(mSearchRunnable, SEARCH_DELAY);
        }
    }

    public String getQuery(){
        return mEditText.getText().toString();
    }

    public void performSearch(String query){
        // Setting the text goes through the watcher, so a non-empty query leads to onSearchReady
        // after the delay. The cursor is then moved to the end; query must not be null because its
        // length is read.
        mEditText.setText(query);
        mEditText.setSelection(query.length());
    }
}
