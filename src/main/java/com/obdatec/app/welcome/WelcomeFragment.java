package com.obdatec.app.welcome;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.obdatec.app.R;
import com.obdatec.app.common.AppFont;
import com.obdatec.app.common.DrawableTinter;
import com.obdatec.app.common.NetworkConnection;
import com.obdatec.app.z.mike.data.utils.helpers.Keyboard;

/**
 * This is the base class for the fragments of the welcome flow. Subclasses override the
 * {@link WelcomeView} methods they need.
 * The hosting activity must implement {@link WelcomeView.OnInteractionListener}.
 */
public abstract class WelcomeFragment extends Fragment implements WelcomeView {

    /**
     * Bundle key for the background color given to newInstance.
     */
    protected static final String BACKGROUND_COLOR_ARG = "arg1";

    protected Button nextButton;
    protected ImageButton backButton;
    protected ProgressBar inputProgressBar;
    protected TextView progressText;
    protected TextView inputKey;
    protected EditText inputValue;
    protected TextView inputExplanation;
    protected TextView inputSubtitle;
    private TextView inputError;

    protected OnInteractionListener listener;

    /**
     * Attaches the user interaction listener so that the hosting activity can provide the
     * necessary items through the fragment on demand. Casts the context to
     * {@link OnInteractionListener}.
     * @param context the holding activity
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Throws ClassCastException if the host activity does not implement the listener.
        listener = (WelcomeView.OnInteractionListener) context;
    }

    /**
     * Associates interface elements with variables and assigns the variables listeners so that the
     * fragment can process user input. Afterwards asks the listener for the user values.
     * @param view the inflated view of the fragment
     * @param savedInstanceState saved bundle information to restore state
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each view here must exist in the subclass layout; every wrapper below uses these fields
        // without null checks.
        nextButton = (Button) view.findViewById(R.id.next_button);
        progressText = (TextView) view.findViewById(R.id.progress_text);
        backButton = (ImageButton) view.findViewById(R.id.back_button);
        inputKey = (TextView) view.findViewById(R.id.input_key);
        inputValue = (EditText) view.findViewById(R.id.input_value);
        inputExplanation = (TextView) view.findViewById(R.id.input_explanation);
        inputError = (TextView) view.findViewById(R.id.input_explanation_error);
        inputSubtitle = (TextView) view.findViewById(R.id.input_subtitle);

        inputProgressBar = (ProgressBar) view.findViewById(R.id.input_progress_bar);
        putProgressBarColorFilter(inputProgressBar);
        // The bar is tinted white first and starts hidden until a request runs.
        showProgressBar(false);

        inputValue.setTypeface(AppFont.get());

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                verify();
            }
        });

        // Next starts disabled; subclasses enable it once their input is acceptable.
        setBackButtonAsBackIcon();
        setNextButtonEnabled(false);
        // Must run after the views are bound, since the listener may call setters such as setEmail
        // or setProgressText back on this fragment.
        listener.requestUserValues(this);

        // The key label starts hidden and only appears when text is first typed.
        hideHint();
        Keyboard.show(getContext());
    }

    /**
     * Shows all toolbar items. Called when we have a new user.
     */
    protected void showAllToolbarItems(){
        showBackButton();
        showProgressText();
        showNextButton();
    }

    /**
     * Used to determine if the fragment displays itself in a way that is facing
     * a user for the first time. Does nothing in the base class.
     * @param isNewUser whether or not the user is new
     */
    @Override
    public void setNewUser(boolean isNewUser) {}

    /**
     * Toggles the state of the next button by using the value passed as the
     * boolean. Also handles button coloring.
     * @param setEnabled a boolean value for enabling or disabling the next button.
     */
    @Override
    public void setNextButtonEnabled(boolean setEnabled) {
        // Enabled shows white text, disabled a 25% alpha black.
        int color = setEnabled ? R.color.white : R.color.black_alpha_25;
        nextButton.setEnabled(setEnabled);
        nextButton.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    /**
     * Base method should be overridden. Triggers the next operation of pushing the user forward
     * into the series of steps of the welcome flow.
     */
    @Override
    public void verify() {}

    /**
     * Provides values to be called so that a user can fill out a form using the implementing
     * activity as a service for the data.
     */
    @Override
    public void setEmail(String email) {
        // does nothing in base class - will be overridden
    }

    @Override
    public void setFacebookUser(boolean isFacebookUser) {
        // does nothing in base class - will be overridden
    }

    /**
     * Returns the unique type of the class.
     * @return -1, unspecified
     */
    @Override
    public int getWelcomeViewType() {
        return -1;
    }

    /**
     * Wrapper method to hide the content of the toolbar.
     */
    protected void hideBackButton() {
        backButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Wrapper method to show the content of the toolbar.
     */
    protected void showBackButton() {
        backButton.setVisibility(View.VISIBLE);
    }

    /**
     * Updates the {@link #progressText} field
     * @param page the current page
     * @param maxPage the maximum page in the current questionnaire
     */
    @Override
    public void setProgressText(int page, int maxPage) {
        // progressText is null until the view has been created
        if (progressText == null) return;

        // For example page 2 of maxPage 5 gives the welcome_progress string with 2 and 5.
        progressText.setText(getString(R.string.welcome_progress, page, maxPage));
    }

    /**
     * Wrapper method to show progress text.
     */
    protected void showProgressText() {
        progressText.setVisibility(View.VISIBLE);
    }

    /**
     * Wrapper method to hide progress text.
     */
    protected void hideProgressText() {
        progressText.setVisibility(View.INVISIBLE);
    }

    /**
     * Wrapper method to show a next button.
     */
    protected void showNextButton() {
        nextButton.setVisibility(View.VISIBLE);
    }

    /**
     * Wrapper method to hide a next button.
     */
    protected void hideNextButton() {
        nextButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Convenience method to allow for back button to show as an exit icon.
     */
    protected void setBackButtonAsExitIcon() {
        backButton.setImageDrawable(DrawableTinter.tintDrawable(getContext(),
                R.drawable.ic_close_inverse,
                R.color.white));
    }

    /**
     * Convenience method to allow for back button to show as a back icon.
     */
    protected void setBackButtonAsBackIcon() {
        backButton.setImageDrawable(ContextCompat.getDrawable(getContext(),
                R.drawable.ic_back_inverse));
    }

    /**
     * Toggle the key input if input begins.
     * @param show the state of the key input toggle
     */
    public void showInputKey(boolean show) {
        if (show) {
            showHint();
        } else {
            hideHint();
        }
    }

    /**
     * Shows the hint element using an animation
     */
    private void showHint() {
        inputKey.setVisibility(View.VISIBLE);

        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_fade_in);
        inputKey.startAnimation(animation);
    }

    /**
     * Hides the hint element using an animation
     */
    private void hideHint() {
        // The fade-out animation runs although the view is made invisible at once.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_fade_out);
        inputKey.startAnimation(animation);
        inputKey.setVisibility(View.INVISIBLE);
    }

    /**
     * Sets the input key {@link #inputKey} value.
     * @param key the string the {@link #inputKey} is set to
     */
    public void setInputKey(String key ) {
        inputKey.setText(key);
    }

    /**
     * Sets the {@link #inputValue} value.
     * @param text the text the textView's text is set to
     */
    public void setInputValue(String text) {
        inputValue.setText(text);
    }

    /**
     * Sets the hint message for the {@link #inputValue}
     * @param hint the hint message to be set
     */
    public void setInputValueHint(String hint) {
        inputValue.setHint(hint);
    }

    /**
     * Set the explanation text for the {@link #inputExplanation} element.
     * @param text the text to be set as the {@link #inputExplanation} text
     */
    public void setInputExplanation(String text) {
        inputExplanation.setText(text);
    }

    /**
     * Set the error text for the {@link #inputError} element.
     * @param text the text to be set as the {@link #inputError} text
     */
    public void setInputError(String text) {
        inputError.setText(text);
    }

    /**
     * Sets the subtitle for the view {@link #inputSubtitle}
     * @param spannableString the string to set as the {@link #inputSubtitle} text
     */
    public void setInputSubtitle(String spannableString) {
        inputSubtitle.setText(spannableString);
    }

    /**
     * Sets the subtitle for the view {@link #inputSubtitle}
     * @param subtitle the string to set as the {@link #inputSubtitle} text
     */
    public void setInputSubtitle(SpannableString subtitle) {
        inputSubtitle.setText(subtitle);
    }

    /**
     * Sets the visibility of the progress bar
     * @param visible the visibility state
     */
    public void showProgressBar(boolean visible) {
        inputProgressBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Shows either the error or the explanation, never both
     * @param visible the display state of the {@link #inputError}
     */
    public void showInputError(boolean visible) {
        // Error and explanation share a place; exactly one is visible at a time.
        inputError.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        inputExplanation.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Sets explanation to display when there is connection issues
     * @param generalErrorString the error message to display if there is not a network error
     */
    protected void showNetworkConnectionInputError(int generalErrorString) {
        // When offline the general message is ignored in favour of the offline one.
        if (!NetworkConnection.isConnected(getContext())) {
            setInputError(getString(R.string.error_network_offline));

        } else {
            setInputError(getString(generalErrorString));
        }
    }

    /**
     * This method will set error message to display when there is a network error
     */
    protected void showNetworkConnectionInputError() {
        // When connected this leaves the error text unchanged.
        if (!NetworkConnection.isConnected(getContext())) {
            setInputError(getString(R.string.error_network_offline));
        }
    }

    /**
     * Returns the text in the {@link #inputValue} as a string
     * @return the text value from inputValue
     */
    public String getInputValueText() {
        return inputValue.getText().toString();
    }

    /**
     * Shows the hint when the text goes from empty to non-empty and hides it when the text
     * becomes empty again
     * @param currentLength the size of the current text
     * @param previousLength the size of the text before
     */
    protected void handleKeyAnimation(int currentLength, int previousLength) {
        // Acts only when the length crosses zero, so typing or deleting in non-empty text causes
        // no animation.
        if (currentLength > 0 && previousLength == 0) {
            showInputKey(true);
        } else if (currentLength == 0 && previousLength > 0) {
            showInputKey(false);
        }
    }

    protected void putProgressBarColorFilter(ProgressBar progressBar) {
        // SRC_IN keeps the spinner's shape and paints it solid white.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
    }
}
