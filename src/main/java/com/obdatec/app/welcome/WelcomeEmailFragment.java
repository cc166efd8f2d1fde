/*
 * Collects the user's email address in the welcome flow and asks the server whether it already
 * belongs to an account. The base class binds the shared views and wires the next button to
 * verify. This subclass relabels those views for email input, enables next once the text looks
 * like an address, and also runs verify from the keyboard's next action. verify shows the progress
 * bar and queues an asynchronous availability request. Its callback either shows an error, or
 * tells the hosting listener whether the user is new, hands over the email and moves to page 2.
 */
package com.obdatec.app.welcome;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obdatec.app.R;
import com.obdatec.app.api.predeprecation.APIService;
import com.obdatec.app.common.validation.EmailValidator;
import com.obdatec.app.data.availability.SportsmanAvailability;
import com.obdatec.app.z.mike.data.utils.helpers.Keyboard;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WelcomeEmailFragment extends WelcomeFragment {
    private static final String TAG = WelcomeEmailFragment.class.getSimpleName();

    /**
     * The color is kept in the arguments under the base class key, so it survives re-creation of
     * the fragment.
     */
    public static Fragment newInstance(int color) {
        Fragment fragment = new WelcomeEmailFragment();
        Bundle args = new Bundle();
        args.putInt(BACKGROUND_COLOR_ARG, color);
        fragment.setArguments(args);

        return fragment;
    }

    private APIService myApiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before any view exists, so checkUserNewOrReturning has a service by the time the
        // view can trigger verify.
        myApiService = new APIService();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_welcome_baseline, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must run first: the base call looks up backButton, inputValue and the other views used
        // below, and sets the back icon that is replaced further down.
        super.onViewCreated(view, savedInstanceState);

        initValues();

        // Replaces the base listener so the soft keyboard is hidden before the back press leaves
        // the screen.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Keyboard.hide(getActivity());
                getActivity().onBackPressed();
            }
        });


        inputValue.addTextChangedListener(new TextWatcher() {
            // Starts at 0, so the first typed character counts as going from empty to non-empty.
            int previousLength;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit clears a shown error and brings back the explanation text.
                showInputError(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the field label when the length goes from 0 to above 0, and hides it when
                // the length drops back to 0; other changes leave it alone.
                handleKeyAnimation(s.length(), previousLength);

                previousLength = s.length();

                String seq = s.toString();
                boolean enabled = (seq.contains("@") && seq.contains("."));
                setNextButtonEnabled(enabled);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        inputValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
             @Override
             public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                 boolean textEntered = EmailValidator.validate(inputValue.getText().toString());
                 boolean handledAction = false;
                 // Starts verify only for the next action with text that passes the validator;
                 // otherwise it returns false and leaves the event to default handling.
                 if (actionId == EditorInfo.IME_ACTION_NEXT) {
                     if (textEntered) {
                         verify();
                         handledAction = true;
                     }
                 }

                 return handledAction;
             }
         }
        );
        // Runs after the base setup, so the exit icon replaces the back icon set there.
        hideProgressText();
        setBackButtonAsExitIcon();
    }

    private void initValues() {
        setInputKey(getString(R.string.email_address));
        setInputValueHint(getString(R.string.email_address));
        setInputExplanation(getString(R.string.email_explain));

        // Set after the base class assigned the app font; the type is the email variation of
        // TYPE_CLASS_TEXT.
        inputValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // INVISIBLE rather than GONE keeps the subtitle's space in the layout.
        inputSubtitle.setVisibility(View.INVISIBLE);
    }

    @Override
    public void verify() {
        showProgressBar(true);
        // Sends the field's text as it is now; both the next button and the keyboard action reach
        // this point.
        checkUserNewOrReturning(inputValue.getText().toString());
    }

    @Override
    public void setNewUser(boolean isNewUser) {
        // A new user gets the back button, progress text and next button shown; otherwise only the
        // progress text is hidden.
        if (isNewUser) {
            showAllToolbarItems();
        }
        else {
            hideProgressText();
        }
    }

    public void checkUserNewOrReturning(String newUserEmail) {
        // The request runs asynchronously, and the progress bar stays visible until one of the
        // callbacks hides it.
        myApiService.getApi().checkEmailTaken(newUserEmail).enqueue(new Callback<SportsmanAvailability>() {
            @Override
            public void onResponse(Call<SportsmanAvailability> call, Response<SportsmanAvailability> response) {
                // The user may have left the screen, detaching this fragment, before the answer.
                if (getContext() == null) return;
                // A missing body or content is handled as a server failure: the error replaces the
                // explanation and the progress bar is hidden.
                if (response.body() == null || response.body().getAvailabilityContent() == null) {
                    setInputError(getString(R.string.unable_to_connect_to_server));

                    showInputError(true);
                    showProgressBar(false);
                    return;
                }

                // A returned user means the email is taken, so the person is a returning user;
                // both branches pass the field's current text and move to page 2.
                if (response.body().getAvailabilityContent().getUser() != null) {
                    listener.setIsNewEmailUser(false);
                    listener.setEmail(WelcomeEmailFragment.this.inputValue.getText().toString());
                    listener.setNextPage(2);
                }
                else {
                    listener.setIsNewEmailUser(true);
                    listener.setEmail(WelcomeEmailFragment.this.inputValue.getText().toString());
                    listener.setNextPage(2);
                    // Only the new-user branch re-enables next here.
                    setNextButtonEnabled(true);
                }
                showProgressBar(false);
            }

            @Override
            public void onFailure(Call<SportsmanAvailability> call, Throwable e) {
                if (getContext() == null) return;
                // Shows the offline message when there is no network connection, and the server
                // message otherwise.
                showNetworkConnectionInputError(R.string.unable_to_connect_to_server);
                showInputError(true);
                showProgressBar(false);
            }
        });
    }

    /**
     * Reports this view type as 1, where the base class returns -1.
     */
    @Override
    public int getWelcomeViewType() {
        return 1;
    }
}
