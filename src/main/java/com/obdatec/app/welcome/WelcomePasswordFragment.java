/*
 * Runs the password step of the welcome flow for either a new or an existing account, as chosen by
 * setNewUser. verify reads the field and calls registerNewUser or loginUser. On a 200 response,
 * the returned JWT signs the user into Firebase; only after that succeeds are the user,
 * credentials and analytics stored and the listener moved to page 3 (no username yet) or page 10.
 * For existing users, setEmail turns the subtitle into an underlined reset link that drives
 * PasswordResetRequestService, whose callbacks move to page 5 or restore the link. setEmail and
 * setNewUser may arrive in either order, because setNewUser replays setEmail once an email is
 * known.
 */
package com.obdatec.app.welcome;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.obdatec.app.R;
import com.obdatec.app.ObdaTecApplication;
import com.obdatec.app.api.predeprecation.APIService;
import com.obdatec.app.api.predeprecation.PasswordResetRequestService;
import com.obdatec.app.common.AppFont;
import com.obdatec.app.tracking.EventBuilder;
import com.obdatec.app.tracking.EventTracker;
import com.obdatec.app.views.listener.PasswordClickListener;
import com.obdatec.app.z.mike.data.models.ModelResponse;
import com.obdatec.app.z.mike.data.models.user.UserLoginResponse;
import com.obdatec.app.z.mike.data.models.user.UserModel;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WelcomePasswordFragment extends WelcomeFragment {

    private static final String TAG = "WelcomePasswordFragment";

    private FirebaseAuth firebaseAuth;

    private ImageButton showPasswordButton;
    private ProgressBar resetProgressBar;

    private PasswordResetRequestService passwordResetRequestService;
    /**
     * Set by setEmail and used for login, registration and reset requests.
     */
    private String email;

    private APIService myApiService;
    /**
     * Chooses registration over login in verify, and drives the new-user hint, subtitle and
     * too-short error.
     */
    private boolean isNewUser;

    public static Fragment newInstance(int page) {
        Fragment fragment = new WelcomePasswordFragment();
        Bundle args = new Bundle();
        args.putInt("arg1", page);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myApiService = new APIService();
        firebaseAuth = FirebaseAuth.getInstance();

        WelcomeActivity welcomeActivity = (WelcomeActivity) getActivity();
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_welcome_password, container, false);
    }

    @Override
    public void setProgressText(int curPage, int numPages) {
        super.setProgressText(curPage, numPages);

        // On the last page the button also takes the login_button id along with the log-in label.
        if (curPage == numPages) {
            nextButton.setId(R.id.login_button);
            nextButton.setText(getString(R.string.welcome_log_in));
        }
    }

    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both views are looked up before initValues, which configures them.
        showPasswordButton = (ImageButton) view.findViewById(R.id.password_button);
        resetProgressBar = (ProgressBar) view.findViewById(R.id.reset_progress_bar);
        initValues();
        setupPasswordResetService();
        inputValue.setId(R.id.password_edit_text);
        inputValue.addTextChangedListener(new TextWatcher() {
            // Starts at 0 and keeps the length after the last change for handleKeyAnimation.
            int previousLength;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: 4 characters disables next and, for a new user only, shows the
                // too-short error; 6 or more characters, or an empty field, hides the error.
                boolean canContinue = s.length() >= 6;
                setNextButtonEnabled(canContinue);
                handleKeyAnimation(s.length(), previousLength);

                if ( s.length() > 0 && s.length() < 6 && isNewUser ) {
                    setInputError(getString(R.string.password_too_short));
                    showInputError(true);
                } else {
                    showInputError(false);
                }

                previousLength = s.length();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        inputValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The same six-character rule applies to the keyboard action; shorter input
                // returns false and leaves default handling in place.
                boolean canContinue = getInputValueText().length() >= 6;

                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (canContinue) {
                        verify();
                        return true;
                    }
                }
                return false;
            }
        });

        // The toggle listener is given both the button and the password field.
        showPasswordButton.setOnClickListener(new PasswordClickListener(showPasswordButton, inputValue));
    }

    private void setupPasswordResetService() {
        passwordResetRequestService = new PasswordResetRequestService(myApiService, new PasswordResetRequestService.ServiceCallback() {
            @Override
            public void passwordResetRequestSuccess() {
                // A null context means the fragment is detached, so the callback returns before
                // touching the listener or views.
                if (getContext() == null) return;
                // A successful reset request moves the flow to page 5. A failure is logged, and
                // the progress bar is hidden and the reset link shown again.
                WelcomePasswordFragment.this.listener.setNextPage(5);
            }

            @Override
            public void passwordResetRequestError(Throwable e) {
                // The failure is logged before the guard, so it is recorded even when detached.
                Log.d(TAG, "password reset request failed: " + e.toString());
                if (getContext() == null) return;
                resetProgressBar.setVisibility(View.INVISIBLE);
                inputSubtitle.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initValues() {
        showPasswordButton.setActivated(false);
        // SRC_IN tints the spinner white.
        resetProgressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        resetProgressBar.setVisibility(View.INVISIBLE);

        setInputKey(getString(R.string.password));
        // The input type is set before the typeface, because a password input type makes TextView
        // switch to a monospace typeface, which would replace the app font.
        inputValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        inputValue.setTypeface(AppFont.get());
    }

    public void sendResetPasswordEmail() {
        // The spinner replaces the link until the error callback restores it; on success the flow
        // leaves this page.
        resetProgressBar.setVisibility(View.VISIBLE);
        inputSubtitle.setVisibility(View.INVISIBLE);
        passwordResetRequestService.resetPasswordRequest(email);
    }

    public void createNewEmailUser(final String email, final String password) {

        myApiService.getApi().registerNewUser(email, password).enqueue(new Callback<ModelResponse>() {
            @Override
            public void onResponse( Call<ModelResponse> call,  Response<ModelResponse> response) {
                // A detached fragment ignores the response, because getString and view updates
                // need an attached context.
                if (getContext() == null) return;
                if (response.body() != null || !response.isSuccessful()) {
                    // The error branches call showLoading(false), so the spinner stops when the
                    // message appears.
                    if (response.code() == 500 || response.code() == 400) {
                        setInputError("Error signing you in. Try again");
                        showInputError(true);
                        showLoading(false);
                    } else if (response.code() == 409) {
                        setInputError("Error signing you in. Try again");
                        showInputError(true);
                        showLoading(false);
                    } else if (response.code() == 200) {
                        // The data JSON is parsed as a UserLoginResponse; its JWT is used as a
                        // Firebase custom token, and the completion listener is scoped to the
                        // activity.
                        final UserLoginResponse userLoginResponse = new Gson().fromJson(response.body().getData(), UserLoginResponse.class);
                        final UserModel currentUser = userLoginResponse.getUser();
                        firebaseAuth.signInWithCustomToken(userLoginResponse.getJwt()).addOnCompleteListener(getActivity(), new OnCompleteListener<AuthResult>() {
                            @Override
                            public void onComplete( Task<AuthResult> task) {

                                if (!task.isSuccessful()) {
                                    setInputError("Server error, please try again");
                                } else {
                                    UserDefaultsController.setCurrentUser(currentUser);
                                    UserDefaultsController.setUserCredentials(getActivity(), userLoginResponse.getJwt(), currentUser.getUserId(), userLoginResponse.getToken());
                                    // Records the user id, the app's analytics properties and a
                                    // user_register event with method "email".
                                    EventTracker.setUserId(userLoginResponse.getUser());
                                    ObdaTecApplication.sendAnalyticsProperties();
                                    EventBuilder.createAnalyticsEvent("user_register").addParameter("method", "email").sendEvent();
                                    // A user without a username goes to page 3, otherwise to page
                                    // 10.
                                    if (userLoginResponse.getUser().getUsername() == null) {
                                        listener.setNextPage(3);
                                    } else {
                                        listener.setNextPage(10);
                                    }
                                }
                                // Loading ends after either Firebase outcome.
                                showLoading(false);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure( Call<ModelResponse> call,  Throwable t) {
                if (getContext() == null) return;

                // Uses the default network error text, whereas loginUser passes error_signing_in.
                showNetworkConnectionInputError();
                showInputError(true);
                showLoading(false);
            }
        });
    }

    /**
     * Login results: 401 means a wrong password, and 404 and 409 show errors. 401, 404 and 409 clear
     * the loading state. 200 follows the same Firebase path as registration.
     */
    public void loginUser(final String email, String password) {
        myApiService.getApi().loginUser(email, password).enqueue(new Callback<ModelResponse>() {
            @Override
            public void onResponse( Call<ModelResponse> call,  Response<ModelResponse> response) {
                if (getContext() == null) return;

                if (response.code() == 401) {
                    setInputError(getString(R.string.wrong_password));
                    showLoading(false);
                    showInputError(true);
                } else if (response.code() == 404) {
                    setInputError("Error signing you in. Try again");
                    showInputError(true);
                    showLoading(false);
                } else if (response.code() == 409) {
                    setInputError("Invalid password");
                    showInputError(true);
                    showLoading(false);
                } else if (response.code() == 200) {
                    // A 200 response is parsed the same way as in registration.
                    final UserLoginResponse userLoginResponse = new Gson().fromJson(response.body().getData(), UserLoginResponse.class);
                    final UserModel currentUser = userLoginResponse.getUser();
                    firebaseAuth.signInWithCustomToken(userLoginResponse.getJwt()).addOnCompleteListener(getActivity(), new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete( Task<AuthResult> task) {

                            // Unlike registration, a successful login sends no user_register
                            // event.
                            if (task.isSuccessful()) {
                                UserDefaultsController.setCurrentUser(userLoginResponse.getUser());
                                UserDefaultsController.setUserCredentials(getActivity(), userLoginResponse.getJwt(), currentUser.getUserId(), userLoginResponse.getToken());
                                EventTracker.setUserId(currentUser);
                                ObdaTecApplication.sendAnalyticsProperties();
                                if (userLoginResponse.getUser().getUsername() == null) {
                                    listener.setNextPage(3);
                                } else {
                                    listener.setNextPage(10);
                                }
                            } else {
                                setInputError("Server error, please try again");
                            }
                            showLoading(false);
                        }
                    });
                }
            }

            @Override
            public void onFailure( Call<ModelResponse> call,  Throwable t) {
                if (getContext() == null) return;
                showNetworkConnectionInputError(R.string.error_signing_in);
                showInputError(true);
                showLoading(false);
            }
        });
    }

    @Override
    public void verify() {
        // No length check is made here; the six-character rule is kept by the button state and the
        // editor action.
        String password = inputValue.getText().toString();
        // The show-password toggle is hidden and the progress shown until a callback calls
        // showLoading(false).
        showLoading(true);

        if (isNewUser) {
            createNewEmailUser(email, password);
        } else {
            loginUser(email, password);
        }
    }

    @Override
    public void setEmail(String email) {
        this.email = email;
        if (isNewUser) {
            setInputValueHint(getString(R.string.create_a_password));
            // The new_user_explain text is formatted with the email.
            setInputSubtitle(String.format(getString(R.string.new_user_explain), email));
        } else {
            setInputValueHint(getActivity().getString(R.string.password));
            SpannableString spannableString = new SpannableString(getString(R.string.reset_password));
            // The underline spans the whole reset string.
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
            setInputSubtitle(spannableString);
            // The subtitle becomes a tappable link that sends the reset request.
            inputSubtitle.setClickable(true);

            inputSubtitle.setTextColor(getResetPasswordStateList());
            inputSubtitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendResetPasswordEmail();
                }
            });
        }
        // The explanation is set in both modes.
        setInputExplanation(getString(R.string.your_password_explain, email));
    }

    private ColorStateList getResetPasswordStateList() {
        // ColorStateList uses the first state set that matches, and the empty set matches any
        // state, so it must come last: pressed shows white_alpha_25, otherwise white.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed}, // pressed
                new int[]{},
        };

        int[] colors = new int[]{
                ContextCompat.getColor(getContext(), R.color.white_alpha_25),
                ContextCompat.getColor(getContext(), R.color.white)
        };

        return new ColorStateList(states, colors);
    }

    @Override
    public void setNewUser(boolean isNewUser) {
        this.isNewUser = isNewUser;
        // setEmail is replayed so the hint and subtitle match the mode when the email arrived
        // first; a null or empty email skips it.
        if (email != null && !email.isEmpty())
            setEmail(email);
    }

    private void showLoading(boolean loading) {
        showProgressBar(loading);
        // The toggle is hidden while loading and shown again afterwards.
        showPasswordButton.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public int getWelcomeViewType() {
        return 2;
    }

}
