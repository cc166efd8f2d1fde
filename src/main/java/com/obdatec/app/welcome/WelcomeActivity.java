/*
 * Runs the welcome and sign-up flow: it swaps welcome pages into welcome_container, fades the
 * background between per-page colors, and finishes by starting MainActivity. Pages report user
 * state (new email user, Facebook user, email) through the OnInteractionListener setters and read
 * it back via requestUserValues. A stack of page types, pushed on every forward step and popped on
 * back, picks the color to return to and decides when backing out signs the user out. Facebook
 * login goes from the LoginManager callback through a Graph request, the backend login call and a
 * Firebase custom-token sign-in, then advances to a page or ends the flow.
 */
package com.obdatec.app.welcome;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.ObdaTecApplication;
import com.obdatec.app.common.AppFont;
import com.obdatec.app.common.CurrentFragmentHelper;
import com.obdatec.app.tracking.EventBuilder;
import com.obdatec.app.tracking.EventTracker;
import com.obdatec.app.z.mike.data.apis.requests.UserAPI;
import com.obdatec.app.z.mike.data.models.user.UserLoginResponse;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;
import com.obdatec.app.z.mike.data.utils.controllers.sRealmController;
import com.obdatec.app.z.mike.data.utils.helpers.Keyboard;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.Stack;

import org.json.JSONException;
import org.json.JSONObject;

public class WelcomeActivity extends AppCompatActivity implements WelcomeView.OnInteractionListener, UserAPI.OnPostUserLoginFacebookCallbacks, FirebaseAuth.AuthStateListener {
    private final static String TAG = "WelcomeActivity";
    /**
     * One evaluator is shared by every color animation; it interpolates each ARGB channel between
     * two color ints.
     */
    private static final ArgbEvaluator ARGB_EVALUATOR = new ArgbEvaluator();
    /**
     * Given only to WelcomeNameFragment in addFragment, so permission and activity results can
     * find that page by tag.
     */
    private static final String NAME_FRAGMENT_TAG = "name tag";

    private boolean isNewEmailUser;
    private String email;
    private boolean isFacebookUser;
    /**
     * Created in onCreate and fed results in onActivityResult; the FacebookCallback registered on
     * it handles the login outcome.
     */
    public static CallbackManager callbackManager;

    private View mainView;
    /**
     * Its showLoadingView and showContentView bracket the Facebook login, and its listener
     * advances pages after Firebase sign-in.
     */
    @SuppressWarnings("CanBeFinal")
    public WelcomeLaunchFragment mainFragment;

    private SparseArray<Integer> newUserColorIds;
    private SparseArray<Integer> existingUserColorIds;
    private Integer defaultColor;
    /**
     * Holds page view types, not colors: the top is the page now shown, and getColorId maps it to
     * a color when going back.
     */
    private Stack<Integer> welcomeFragmentColors;

    public URL facebookProfilePictureURL;
    public String facebookName;

    public sRealmController mRealmController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        mRealmController = sRealmController.newInstance();

        callbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(@NonNull final LoginResult loginResult) {
                        mainFragment.showLoadingView();

                        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(JSONObject object, GraphResponse response) {
                                // A missing token ends the login with the error dialog before any
                                // backend call.
                                if (loginResult.getAccessToken().getToken() == null) {
                                    Log.d("Facebook Login", "Null Facebook login token");
                                    showFacebookErrorDialog();
                                    return;
                                }

                                // getString throws JSONException when a requested field is absent,
                                // email for example, which ends in the error dialog.
                                try {
                                    facebookName = object.getString("name");
                                    email = object.getString("email");

                                    // A malformed URL is only printed; the login still goes on and
                                    // the picture URL field keeps its earlier value.
                                    try {
                                        facebookProfilePictureURL = new URL("http://graph.facebook.com/" + object.getString("id") + "/picture?type=large");
                                    } catch (MalformedURLException e) {
                                        e.printStackTrace();
                                    }

                                    String token = String.valueOf(loginResult.getAccessToken().getToken());

                                    // The backend answer arrives in onPostLoginFacebookSuccess or
                                    // onPostLoginFacebookFailure below.
                                    UserAPI userAPI = new UserAPI();
                                    userAPI.setOnPostUserLoginFacebookCallbacks(WelcomeActivity.this);
                                    userAPI.postLoginFacebook(email, token);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    showFacebookErrorDialog();
                                }
                            }
                        });

                        // Graph returns only the fields named here, which are the three read in
                        // onCompleted.
                        Bundle parameters = new Bundle();
                        parameters.putString("fields","name, id, email");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                        Log.d("Facebook Login", "onCancel");
                    }

                    @Override
                    public void onError(FacebookException error) {
                        Log.d("Facebook Error", error.toString());
                        showFacebookErrorDialog();
                    }
                }
        );

        // The stack must exist and the palettes be filled before getColorId and addLaunchFragment
        // run below.
        welcomeFragmentColors = new Stack<>();
        initPageColors();

        mainView = findViewById(R.id.main_content);
        // isNewEmailUser is still false here, so the existing-user palette is used and position 0
        // gives the Background color.
        mainView.setBackgroundColor(getColorId(0));
        // addLaunchFragment then also pushes the launch page's own type if it is a WelcomeView.
        welcomeFragmentColors.push(0);

        Fragment fragment = WelcomeFragmentFactory.newFragment(0);
        addLaunchFragment(fragment);
    }

    private void addLaunchFragment(Fragment fragment) {
        if (fragment instanceof WelcomeView) {
            welcomeFragmentColors.push(((WelcomeView) fragment).getWelcomeViewType());
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The empty enter animation lets the first page appear without sliding in, while back
        // navigation still slides.
        fragmentTransaction.setCustomAnimations(
                R.anim.empty,
                R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        fragmentTransaction.replace(R.id.welcome_container, fragment).addToBackStack(null).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).commit();
    }

    /**
     * Maps page positions to colors for each kind of user; positions with no entry fall back to
     * defaultColor. For example position 3 gives welcome_blue for a new email user, but the
     * existing-user map has no 3, so it gives welcome_green.
     */
    private void initPageColors() {
        newUserColorIds = new SparseArray<>(5);
        existingUserColorIds = new SparseArray<>(5);

        defaultColor = ContextCompat.getColor(this, R.color.welcome_green);

        Integer backgroundColor = ContextCompat.getColor(this, R.color.Background);
        Integer greenColor = ContextCompat.getColor(this, R.color.welcome_green);
        Integer blueColor = ContextCompat.getColor(this, R.color.welcome_blue);

        newUserColorIds.put(0, backgroundColor);
        newUserColorIds.put(1, greenColor);
        newUserColorIds.put(2, blueColor);
        newUserColorIds.put(3, blueColor);
        newUserColorIds.put(4, blueColor);

        existingUserColorIds.put(0, backgroundColor);
        existingUserColorIds.put(1, greenColor);
        existingUserColorIds.put(2, greenColor);
        existingUserColorIds.put(5, greenColor);
    }

    /**
     * Reads isNewEmailUser at call time, so the palette switches as soon as setIsNewEmailUser is
     * called.
     */
    private Integer getColorId(final int position) {
        if (isNewEmailUser) {
            return newUserColorIds.get(position, defaultColor);
        } else {
            return existingUserColorIds.get(position, defaultColor);
        }
    }

    /**
     * Runs after a pop, so the peeked type is the page being returned to, and an empty stack falls
     * back to position 1; the cast relies on mainView's background being a plain color, as every
     * setBackgroundColor call here makes it.
     */
    private void setPreviousPageColor() {
        int position = (!welcomeFragmentColors.isEmpty()) ? welcomeFragmentColors.peek() : 1;

        setBackgroundColor(((ColorDrawable)mainView.getBackground()).getColor(), getColorId(position));
    }

    /**
     * Both arguments are color ints, not resource ids; for 300 ms each frame repaints mainView
     * with the blended color.
     */
    private void setBackgroundColor(final int startingColorId, final int endingColorId) {
        ValueAnimator colorAnimation = ValueAnimator.ofObject(ARGB_EVALUATOR, startingColorId, endingColorId);
        colorAnimation.setDuration(300);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                mainView.setBackgroundColor((Integer) animator.getAnimatedValue());
            }

        });
        colorAnimation.start();
    }

    @Override
    public void onBackPressed() {
        // Example: with types 0, 1 and 2 on the stack, back pops 2 and the background fades to the
        // color for position 1.
        if (welcomeFragmentColors.size() > 0) {
            // Once page 3 is on the stack and page 4 is not, back signs the user out instead of
            // going back a page, and the whole stack is cleared.
            if (welcomeFragmentColors.contains(3) && !welcomeFragmentColors.contains(4)) {
                ObdaTecApplication.signUserOutToLoginScreen();
                welcomeFragmentColors.clear();
                return;
            } else {
                welcomeFragmentColors.pop();
            }
        }
        setPreviousPageColor();
        // On the launch page the activity closes; otherwise the fragment back stack returns to the
        // previous page.
        if (CurrentFragmentHelper.getCurrentFragment(this) instanceof WelcomeLaunchFragment)
            finish();
        else
            super.onBackPressed();
    }

    @Override
    public void setNextPage(int view) {
        // 10 ends the flow; any other value is a page type that also serves as the color position.
        if (view == 10) completeSetup();
        else {
            // The start color is read before the new page is added so the fade begins from what is
            // on screen.
            final int startingColorId = ((ColorDrawable) mainView.getBackground()).getColor();
            int endingColorId = getColorId(view);

            Fragment fragment = WelcomeFragmentFactory.newFragment(view, endingColorId);
            if (fragment instanceof PasswordResetSentFragment) {
                Keyboard.hide(this);
            }
            addFragment(fragment);
            setBackgroundColor(startingColorId, endingColorId);
        }
    }

    /**
     * Facebook users skip one page, so page 3 reports as step 2 for them.
     */
    private int getPageProgress(int view) {
        return (isFacebookUser) ? view-1 : view;
    }

    /**
     * A new email user takes precedence with 4 steps, then a Facebook user with 3, otherwise 2.
     */
    private int getTotalPageProgress() {
        return isNewEmailUser ? 4 : (isFacebookUser) ? 3 : 2;
    }

    private void completeSetup() {
        postUserProfilePicture();
        Intent goToMain = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK clears the task before MainActivity starts, so back from there
        // cannot return to the welcome pages.
        goToMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(goToMain);
        finish();
    }

    private void postUserProfilePicture() {
    }

    @Override
    public void setIsNewEmailUser(boolean isNewUser) {
        this.isNewEmailUser = isNewUser;
    }

    @Override
    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public void setIsFacebookUser(boolean isFacebookUser) {
        this.isFacebookUser = isFacebookUser;
    }

    @Override
    public void requestUserValues(Fragment fragment) {
        // Only WelcomeView pages receive the stored state; progress is worked out from that page's
        // own type.
        if (fragment instanceof WelcomeView) {
            WelcomeView welcomeView = (WelcomeView) fragment;
            welcomeView.setNewUser(isNewEmailUser);
            welcomeView.setFacebookUser(isFacebookUser);
            welcomeView.setEmail(email);
            welcomeView.setProgressText(getPageProgress(welcomeView.getWelcomeViewType()), getTotalPageProgress());
        }
    }

    private void addFragment(Fragment fragment) {
        // One push per committed page keeps the type stack in step with the fragment back stack
        // that onBackPressed pops.
        if (fragment instanceof  WelcomeView) {
            welcomeFragmentColors.push(((WelcomeView)fragment).getWelcomeViewType());
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        // Only the name page is tagged, because onRequestPermissionsResult and onActivityResult
        // look it up by NAME_FRAGMENT_TAG.
        if (fragment instanceof WelcomeNameFragment) {
            fragmentTransaction.replace(R.id.welcome_container, fragment, NAME_FRAGMENT_TAG);
        } else {
            fragmentTransaction.replace(R.id.welcome_container, fragment);
        }
        fragmentTransaction.addToBackStack(null).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).commit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted permission request delivers an empty result array
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Only the first grant result is checked; request code 3 resumes the camera launch and
            // 2 the requested service on the name page.
            if (requestCode == 3) {
                final WelcomeNameFragment fragment = (WelcomeNameFragment) getSupportFragmentManager().findFragmentByTag(NAME_FRAGMENT_TAG);
                fragment.launchCameraFromFragment();
            }
            if (requestCode == 2) {
                WelcomeNameFragment fragment = (WelcomeNameFragment) getSupportFragmentManager().findFragmentByTag(NAME_FRAGMENT_TAG);
                fragment.launchRequestedService();
            }
        }
    }

    public void signInWithFacebook() {
        // The result comes back through onActivityResult to callbackManager and then to the
        // callback registered in onCreate.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));
    }

    private void showFacebookErrorDialog() {
        // Returns the launch page from its loading view before the dialog is shown.
        mainFragment.showContentView();

        final MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .title(R.string.oops)
                .content(R.string.facebook_login_error)
                .positiveText(R.string.ok)
                .typeface(AppFont.get(), AppFont.get())
                .positiveColorRes(R.color.primary);

        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are dispatched; code 1 saves the photo on the name page, where an
        // IOException is only printed.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    WelcomeNameFragment fragment = (WelcomeNameFragment) getSupportFragmentManager().findFragmentByTag(NAME_FRAGMENT_TAG);
                    try {
                        fragment.savePhoto();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case 64206:
                    // Hands the login result to callbackManager, which calls the FacebookCallback
                    // registered in onCreate.
                    callbackManager.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    @Override
    public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
    }

    @Override
    public void onPostLoginFacebookSuccess(@NonNull final UserLoginResponse userLoginResponse) {
        EventTracker.setUserId(userLoginResponse.getUser());
        ObdaTecApplication.sendAnalyticsProperties();
        // The listener is bound to this activity, so it is removed if the activity stops before
        // sign-in completes.
        FirebaseAuth.getInstance().signInWithCustomToken(userLoginResponse.getJwt())
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // Credentials are stored only after Firebase sign-in succeeds, before
                            // the current user is set and the page changes.
                            UserDefaultsController.setUserCredentials(WelcomeActivity.this, userLoginResponse.getJwt(), userLoginResponse.getUser().getUserId(), userLoginResponse.getToken());

                            if (userLoginResponse.isIsNew()) {
                                EventBuilder.createAnalyticsEvent("user_register")
                                        .addParameter("method", "facebook")
                                        .sendEvent();
                            }

                            UserDefaultsController.setCurrentUser(userLoginResponse.getUser());
                            // A user without a username goes to page 3; otherwise 10 ends the flow
                            // through completeSetup.
                            if (userLoginResponse.getUser().getUsername() == null) {
                                mainFragment.listener.setNextPage(3);
                            } else {
                                mainFragment.listener.setNextPage(10);
                            }
                        } else {
                            // If sign in fails, display a message to the user.
                            Log.d("Facebook Error", String.valueOf(task.getException()));
                            showFacebookErrorDialog();
                        }
                    }
                });
    }

    @Override
    public void onPostLoginFacebookFailure(@NonNull final Throwable t) {
        // A backend login failure only logs and shows the dialog; the current page stays as it is.
        Log.d("Facebook Error", t.toString());
        showFacebookErrorDialog();
    }
}
