/*
 * Username step of the welcome flow, built on the input, next button, progress and error helpers
 * of WelcomeFragment. Each keystroke is checked locally with UsernameValidator to enable the next
 * button. verify, which runs here on the keyboard's Next action, trims the name, checks it with
 * the server, and only if it is free saves it with a second request. A successful save stores the
 * returned user as the current user and asks the flow listener for the next page. The flags set by
 * setNewUser and setFacebookUser choose that page. Each network callback returns early once the
 * fragment has no context.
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

import com.google.gson.Gson;
import com.obdatec.app.R;
import com.obdatec.app.api.predeprecation.APIService;
import com.obdatec.app.common.validation.UsernameValidator;
import com.obdatec.app.data.availability.SportsmanAvailability;
import com.obdatec.app.z.mike.data.models.ModelResponse;
import com.obdatec.app.z.mike.data.models.user.UserResponse;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Username step of the welcome flow (step 3): checks that the name is free, then saves it on the
 * signed-in user. New email users and Facebook users go on to the name step; others finish.
 */
public class WelcomeUsernameFragment extends WelcomeFragment {

    private APIService myApiService;
    /**
     * Set by the flow through the setters below. They are read only after a successful save, to
     * choose page 4 or 10.
     */
    private boolean isNewUser;
    private boolean isFacebookUser;

    /**
     * The colour goes into the arguments under the base class's key.
     */
    public static Fragment newInstance(int color) {
        Fragment fragment = new WelcomeUsernameFragment();
        Bundle args = new Bundle();
        args.putInt(BACKGROUND_COLOR_ARG, color);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // One service instance serves both the availability check and the save.
        myApiService = new APIService();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_welcome_baseline, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initValues();

        inputValue.addTextChangedListener(new TextWatcher() {
            // Text length before this change, starting at 0. It is passed to the key animation
            // with the new length.
            int previousLength;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any shown error is cleared as soon as the text starts to change.
                showInputError(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                handleKeyAnimation(s.length(), previousLength);
                previousLength = s.length();

                // The next button tracks local validity on every change. No network check happens
                // until verify.
                setNextButtonEnabled(UsernameValidator.validate(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        inputValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // An invalid name returns false, so the keyboard's default Next handling runs
                // instead of verify.
                if (actionId == EditorInfo.IME_ACTION_NEXT && UsernameValidator.validate(getInputValueText())) {
                    verify();
                    return true;
                }
                return false;
            }
        });

        // Back from this step signs the user out, so it shows as a close icon.
        setBackButtonAsExitIcon();
    }

    private void initValues() {
        setInputKey(getString(R.string.username));
        setInputValueHint(getString(R.string.choose_a_username));
        setInputExplanation(getString(R.string.username_explain));
        setInputSubtitle(getString(R.string.username_subtitle));
        inputValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

    @Override
    public void verify() {
        // Trimmed here, whereas the live check in onTextChanged validates the untrimmed text.
        String username = getInputValueText().trim();
        if (!UsernameValidator.validate(username)) {
            // For example, "abc" has 3 characters and gets the too-short message. Any other
            // invalid name of 4 or more characters is reported as unavailable.
            showUsernameError(username.length() < 4 ? R.string.username_too_short : R.string.username_unavailable);
            return;
        }
        showProgressBar(true);
        // The button stays disabled while the requests run. showLoadingDone or showUsernameError
        // re-enables it.
        setNextButtonEnabled(false);
        checkUsernameAvailability(username);
    }

    private void checkUsernameAvailability(final String username) {
        myApiService.getApi().checkUsernameTaken(username).enqueue(new Callback<SportsmanAvailability>() {
            @Override
            public void onResponse(Call<SportsmanAvailability> call, Response<SportsmanAvailability> response) {
                // Without a context, getString inside the error helpers would throw, so late
                // responses are dropped.
                if (getContext() == null) return;
                // A missing body or availability content counts as a server problem. A user in the
                // content means the name is taken, and no user means it is free.
                if (response.body() == null || response.body().getAvailabilityContent() == null) {
                    showUsernameError(R.string.unable_to_connect_to_server);
                } else if (response.body().getAvailabilityContent().getUser() != null) {
                    showUsernameError(R.string.username_unavailable);
                } else {
                    saveUsername(username);
                }
            }

            @Override
            public void onFailure(Call<SportsmanAvailability> call, Throwable t) {
                if (getContext() == null) return;
                showNetworkConnectionInputError(R.string.unable_to_connect_to_server);
                showInputError(true);
                showLoadingDone();
            }
        });
    }

    private void saveUsername(String username) {
        myApiService.getApi()
                .updateUsersUsername(RequestBody.create(MediaType.parse("multipart/form-data"), username))
                .enqueue(new Callback<ModelResponse>() {
                    @Override
                    public void onResponse(Call<ModelResponse> call, Response<ModelResponse> response) {
                        if (getContext() == null) return;
                        if (!response.isSuccessful() || response.body() == null) {
                            // 409: someone took the name between the check and the save.
                            showUsernameError(response.code() == 409 ? R.string.username_unavailable : R.string.unable_to_connect_to_server);
                            return;
                        }
                        // The response data is parsed with Gson into a UserResponse, and its user
                        // becomes the current user.
                        UserDefaultsController.setCurrentUser(new Gson()
                                .fromJson(response.body().getData(), UserResponse.class).getUser());
                        showLoadingDone();
                        // For example, a new email user or any Facebook user goes to page 4. A
                        // returning non-Facebook user goes to page 10.
                        listener.setNextPage(isNewUser || isFacebookUser ? 4 : 10);
                    }

                    @Override
                    public void onFailure(Call<ModelResponse> call, Throwable t) {
                        if (getContext() == null) return;
                        showNetworkConnectionInputError(R.string.unable_to_connect_to_server);
                        showInputError(true);
                        showLoadingDone();
                    }
                });
    }

    private void showUsernameError(int errorString) {
        setInputError(getString(errorString));
        showInputError(true);
        showLoadingDone();
    }

    private void showLoadingDone() {
        showProgressBar(false);
        // The button is re-enabled only if the current trimmed text is still valid, since the user
        // may have edited it during the request.
        setNextButtonEnabled(UsernameValidator.validate(getInputValueText().trim()));
    }

    @Override
    public void setNewUser(boolean isNewUser) {
        this.isNewUser = isNewUser;
    }

    @Override
    public void setFacebookUser(boolean isFacebookUser) {
        this.isFacebookUser = isFacebookUser;
    }

    @Override
    public int getWelcomeViewType() {
        // Matches the step number of this screen in the welcome flow.
        return 3;
    }
}
