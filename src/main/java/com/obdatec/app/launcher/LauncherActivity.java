/*
 * Routes the app at launch: it opens the password-reset screen for a matching deep link, the
 * welcome screen for a signed-out user, or otherwise the main screen, and then finishes itself.
 * When online it first checks Google Play services, resyncs the Firebase token if one exists and
 * the user is signed in, and asks UpdateAPI whether an update is offered. An offered update shows
 * a card whose button opens the store link and, unless the update is required, a later link that
 * continues routing. Offline launches skip every check and route at once.
 */
package com.obdatec.app.launcher;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.iid.FirebaseInstanceId;
import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.ObdaTecApplication;
import com.obdatec.app.common.NetworkConnection;
import com.obdatec.app.data.update.Update;
import com.obdatec.app.tracking.EventTracker;
import com.obdatec.app.welcome.WelcomeActivity;
import com.obdatec.app.welcome.reset.ResetPasswordActivity;
import com.obdatec.app.z.mike.data.apis.requests.UpdateAPI;
import com.obdatec.app.z.mike.data.apis.requests.UserAPI;
import com.obdatec.app.z.mike.data.models.user.UserModel;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LauncherActivity extends AppCompatActivity implements UserAPI.OnGetUserCallbacks {

    /**
     * Intent extra key; startMainActivity always puts true under it.
     */
    public static final String STARTING_FROM_SETUP_EXTRA = "complete";
    /**
     * Intent extra key for the launch intent's raw data string, which is null when the activity
     * started without data.
     */
    public static final String DEEP_LINK_EXTRA = "deep_link";

    private View updateCardView;
    private TextView updateLaterText;
    private Button updateButton;
    private TextView updateTitleText;

    private Animation scaleIn;
    private Animation scaleOut;
    private Animation fadeIn;
    private Animation fadeOut;

    /**
     * Assigned in the update success callback before either update view is shown, so the store
     * button is only bound once it holds the update's action URL.
     */
    private String playStoreLink;

    private UpdateAPI updateAPI;

    /**
     * Assigned only in onCreate's online branch, the only path that reaches the availability
     * checks.
     */
    private GoogleApiAvailability googleApiAvailability;


    @Override
    protected void onCreate( Bundle savedInstanceState ) {

        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_launcher );
        loadUpdateAnimations();
        setupUpdateView();
        // Must exist before checkGoogleApiAvailability, which calls checkForUpdate on it directly
        // or from the token sync callback.
        updateAPI = getUpdateAPI();

        // Refreshes the cached user in the background; nothing waits for it, so routing uses
        // whatever user is cached when startNextActivity runs.
        if(NetworkConnection.isConnected(getApplicationContext()) && UserDefaultsController.getUserId() != null) {
            getCurrentUser();
        }

        if( NetworkConnection.isConnected( getApplicationContext() ) )
        {
            googleApiAvailability = GoogleApiAvailability.getInstance();
            checkGoogleApiAvailability();
        }
        else
        {
            startNextActivity();
        }
    }


    /**
     * Signs the user out when the app reports a signed-in session but the cached user is missing
     * or has no username; otherwise passes the cached user, possibly null, to EventTracker and
     * sends analytics properties.
     */
    private void checkUserSignInStatus() {
        UserModel user = UserDefaultsController.getCurrentUser();
        String username = null;
        if( user != null ) {
            username = user.getUsername();
        }

        if( ObdaTecApplication.isUserSignedIn() && username == null ) {
            ObdaTecApplication.signUserOut();
        }
        else {
            EventTracker.setUserId(user);
            ObdaTecApplication.sendAnalyticsProperties();
        }
    }


    /**
     * scaleOut is shared by both click listeners, and each replaces its AnimationListener before
     * starting it.
     */
    private void loadUpdateAnimations() {
        scaleIn = AnimationUtils.loadAnimation( this, R.anim.scale_in );
        scaleOut = AnimationUtils.loadAnimation( this, R.anim.scale_out );
        fadeIn = AnimationUtils.loadAnimation( this, R.anim.fade_in );
        fadeOut = AnimationUtils.loadAnimation( this, R.anim.fade_out );
    }


    private void setupUpdateView() {
        updateCardView = findViewById( R.id.update_modal );
        updateTitleText = findViewById( R.id.update_modal_title );
        updateLaterText = findViewById( R.id.update_later_text );
        updateButton = findViewById( R.id.update_modal_button );

        updateLaterText.setText( getString( R.string.update_later ) );
        updateLaterText.setPaintFlags( updateLaterText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG );
    }


    /**
     * Optional update: the later link appears so the user can continue without updating.
     */
    private void showInstallUpdateView() {
        updateTitleText.setText( getString( R.string.update_available ) );
        showUpdateView();
        showUpdateLaterText();
    }


    /**
     * Required update: hiding the later link leaves the store button as the card's only action.
     */
    private void showRequiredUpdateView() {
        updateLaterText.setVisibility( View.GONE );
        updateTitleText.setText( getString( R.string.update_required ) );
        showUpdateView();
    }


    private void showUpdateView() {
        updateCardView.setVisibility( View.VISIBLE );
        updateCardView.startAnimation( scaleIn );
        updateButton.setOnClickListener( startPlayStoreIntentListener );
    }


    /**
     * Starting scaleOut fires whichever AnimationListener a click handler set just before; its end
     * callback performs the next step.
     */
    private void hideUpdateView() {
        updateCardView.setVisibility( View.GONE );
        updateCardView.startAnimation( scaleOut );
        updateButton.setOnClickListener( null );
    }


    private void showUpdateLaterText() {
        updateLaterText.setVisibility( View.VISIBLE );
        updateLaterText.startAnimation( fadeIn );
        updateLaterText.setOnClickListener( startNextActivityListener );
    }


    /**
     * Removing the click listener stops the hidden later link from routing a second time.
     */
    private void hideUpdateLaterText() {
        updateLaterText.startAnimation( fadeOut );
        updateLaterText.setVisibility( View.GONE );
        updateLaterText.setOnClickListener( null );
    }


    /**
     * Opens the update's action URL with ACTION_VIEW; this activity is not finished here.
     */
    private void startPlayStoreIntent() {
        Intent playStoreIntent = new Intent( Intent.ACTION_VIEW );
        playStoreIntent.setData( Uri.parse( playStoreLink ) );
        startActivity( playStoreIntent );
    }


    private void startNextActivity() {

        // Must run first, because it may sign the user out and change the isUserSignedIn result
        // tested below.
        checkUserSignInStatus();

        if( isPasswordResetIntent() ) {
            startPasswordResetActivity();
        }
        else if( !ObdaTecApplication.isUserSignedIn() ) {
            Intent welcomeActivityIntent = new Intent( this, WelcomeActivity.class );
            // SINGLE_TOP reuses a WelcomeActivity already at the top of the task instead of
            // creating another.
            welcomeActivityIntent.setFlags( Intent.FLAG_ACTIVITY_SINGLE_TOP );
            startActivity( welcomeActivityIntent );
        }
        else {
            startMainActivity();
        }
        // Runs on every branch, so the launcher leaves the back stack whichever screen opens.
        finish();
    }


    // Deep link whose path segments 3 and 4 are "password" and "reset"
    private boolean isPasswordResetIntent() {
        final Intent launchIntent = getIntent();
        final String dataString = launchIntent.getDataString();
        if( dataString == null ) return false;
        String data[] = launchIntent.getDataString().split( "/" );

        if ( data.length > 4 ) {
            if ( data[3].equals( "password" ) && data[4].equals( "reset" ) ) return true;
        }
        return false;
    }


    private void startPasswordResetActivity() {
        Intent resetPasswordActivity = new Intent( this, ResetPasswordActivity.class );
        resetPasswordActivity.putExtra( DEEP_LINK_EXTRA, getIntent().getDataString() );
        startActivity( resetPasswordActivity );
    }


    private void startMainActivity() {
        Intent mainActivityIntent = new Intent( this, MainActivity.class );
        mainActivityIntent.putExtra( DEEP_LINK_EXTRA, getIntent().getDataString() );
        mainActivityIntent.putExtra( STARTING_FROM_SETUP_EXTRA, true );
        startActivity( mainActivityIntent );
    }


    /**
     * Play services available: sync the token first only when one exists and the user is signed
     * in, and both branches end in checkForUpdate. Any other result shows Google's error dialog
     * and starts no routing here.
     */
    private void checkGoogleApiAvailability()
    {
        int resultCode = getApiAvailabilityCode();

        if (resultCode == ConnectionResult.SUCCESS ) {

            if( FirebaseInstanceId.getInstance().getToken() != null && ObdaTecApplication.isUserSignedIn() ) {
                syncFirebaseRegistration();
            }
            else {
                updateAPI.checkForUpdate();
            }
        }
        else
        {
            directUserToUpdatePlayServices( resultCode );
        }
    }


    private int getApiAvailabilityCode()
    {
        return googleApiAvailability.isGooglePlayServicesAvailable( this );
    }


    private void directUserToUpdatePlayServices( int resultCode )
    {
        googleApiAvailability.getErrorDialog( this, resultCode, 1 ).show();
    }


    /**
     * onResponse runs for any HTTP reply, error statuses included, so the update check follows
     * every completed sync.
     */
    private void syncFirebaseRegistration() {
        FirebaseSyncRegistrationService.syncRegistrationToken( new Callback<JSONObject>() {
            @Override public void onResponse( Call<JSONObject> call, Response<JSONObject> response ) {
                updateAPI.checkForUpdate();
            }

            // On failure the update check still runs, so routing continues.
            @Override public void onFailure( Call<JSONObject> call, Throwable t ) {
                updateAPI.checkForUpdate();
            }
        });
    }


    /**
     * Later link: the listener is installed first so it is in place when hideUpdateView starts
     * scaleOut, and its end callback then routes onward.
     */
    private final View.OnClickListener startNextActivityListener = new View.OnClickListener() {
        @Override
        public void onClick( View v ) {

            scaleOut.setAnimationListener(
                    new Animation.AnimationListener() {

                        @Override public void onAnimationStart( Animation animation )
                        {
                            // The later link is visible only for optional updates, so it fades out
                            // with the card only in that case.
                            if( updateLaterText.getVisibility() == View.VISIBLE )
                            {
                                hideUpdateLaterText();
                            }
                        }

                        @Override public void onAnimationRepeat( Animation animation ) {}

                        @Override public void onAnimationEnd( Animation animation ) {
                            startNextActivity();
                        }
                    });

            hideUpdateView();
        }
    };


    /**
     * Store button: same sequence as the later link, but the end of scaleOut opens the store link
     * instead of routing.
     */
    private final View.OnClickListener startPlayStoreIntentListener = new View.OnClickListener() {
        @Override
        public void onClick( View v ) {

            scaleOut.setAnimationListener(
                    new Animation.AnimationListener() {

                        @Override public void onAnimationStart( Animation animation )
                        {
                            if( updateLaterText.getVisibility() == View.VISIBLE )
                            {
                                hideUpdateLaterText();
                            }
                        }

                        @Override public void onAnimationRepeat( Animation animation ) {}

                        @Override public void onAnimationEnd( Animation animation ) {
                            startPlayStoreIntent();
                        }
                    });

            hideUpdateView();
        }
    };


    /**
     * A null update means none is offered and routes onward; otherwise the store link is stored
     * and the required or optional card is shown. A failed check also routes.
     */
    private UpdateAPI getUpdateAPI() {

        return new UpdateAPI( new UpdateAPI.OnGetUpdateCallbacks() {
            @Override public void onSuccess( Update update ) {

                if( update == null )
                {
                    startNextActivity();
                }
                else {
                    playStoreLink = update.getActionUrl();

                    // isRequired may be null; Boolean.TRUE.equals treats null like false, showing
                    // the optional card without unboxing.
                    if( Boolean.TRUE.equals( update.isRequired() ) ) {
                        showRequiredUpdateView();
                    }
                    else {
                        showInstallUpdateView();
                    }
                }
            }

            @Override public void onFailure( Throwable t ) {
                startNextActivity();
            }
        });
    }


    /**
     * Requests the record for the stored user id, passing null for every other argument and 1
     * last; results return through this activity's callbacks.
     */
    private void getCurrentUser() {
        UserAPI userAPI = new UserAPI();
        userAPI.setOnGetUserCallbacks(this);
        userAPI.getUser(null, null, UserDefaultsController.getUserId(), null, null, null, null, 1 );
    }


    @Override
    public void onGetUserSuccess(List<UserModel> users) {
        if(users != null && users.size() > 0 ) {
            UserDefaultsController.setCurrentUser(users.get(0));
        }
    }

    @Override
    public void onGetUserFailure(Throwable t) {
    }
}
