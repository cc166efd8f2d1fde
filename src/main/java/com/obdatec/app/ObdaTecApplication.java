/*
 * Runs once per process before any activity. It keeps itself and the package name in static
 * fields, starts Realm before creating the shared sRealmController, and then starts the map, crash
 * reporting, Facebook and font setup. The static helpers answer session questions from
 * UserDefaultsController and drive sign-out. Sign-out clears the server login, Firebase, Facebook,
 * the stored defaults and the Realm data, and signUserOutToLoginScreen adds a move to the welcome
 * screen on a fresh task.
 */
package com.obdatec.app;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.mapbox.mapboxsdk.Mapbox;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.obdatec.app.tracking.EventTracker;
import com.obdatec.app.welcome.WelcomeActivity;
import com.obdatec.app.z.mike.data.apis.requests.UserAPI;
import com.obdatec.app.z.mike.data.models.user.UserModel;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;
import com.obdatec.app.z.mike.data.utils.controllers.sRealmController;
import com.obdatec.app.z.mike.data.utils.helpers.FontsOverride;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;

/**
 * The application: starts the SDKs, Realm and the app font, and signs the user in and out.
 */
public class ObdaTecApplication extends Application {

    private static final String HUNTING_PACKAGE = "com.buoy76.huntpredictor";

    /**
     * Set in onCreate; the static helpers use it as their Context, so they depend on onCreate
     * having run.
     */
    private static ObdaTecApplication sInstance;
    /**
     * Copied from getPackageName so that isHunting can be answered without a Context.
     */
    public static String packageName;
    public static sRealmController realmController;

    /**
     * Not assigned in this class; getMixPanel returns null until setMixPanel is called.
     */
    private MixpanelAPI mMixPanel;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        packageName = getPackageName();

        // Realm.init must run before the controller is created, because the controller works on
        // Realm.
        Realm.init(this);
        realmController = sRealmController.newInstance();

        Mapbox.getInstance(this, getString(R.string.mapbox_access_token));
        Fabric.with(this, new Crashlytics());
        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(this);
        FontsOverride.overrideFonts(this, new String[]{"SANS_SERIF"}, R.string.app_font_asset);
    }

    public static ObdaTecApplication getInstance() {
        return sInstance;
    }

    public MixpanelAPI getMixPanel() {
        return mMixPanel;
    }

    public void setMixPanel(MixpanelAPI mixPanel) {
        mMixPanel = mixPanel;
    }

    /** Hunting builds ask for hunting content (sport type 1); the others for fishing. */
    public static boolean isHunting() {
        return HUNTING_PACKAGE.equals(packageName);
    }

    public static boolean isUserSignedIn() {
        // Needs both a session token and a user id; either one alone counts as signed out.
        return UserDefaultsController.getSessionToken(sInstance) != null && UserDefaultsController.getUserId() != null;
    }

    public static boolean isCurrentUser(String userId) {
        // A null id is never the current user; a non-null id matches only the stored user id.
        return userId != null && userId.equals(UserDefaultsController.getUserId());
    }

    public static void sendAnalyticsProperties() {
        UserModel user = UserDefaultsController.getCurrentUser();
        // With no stored user, no properties are sent.
        if (user != null) {
            EventTracker.setSMTUserIdProperty(user.getUserId());
            EventTracker.setIsMetricProperty(user.getIsMetric());
        }
    }

    /** Ends the session on the server and clears everything the app keeps of the user. */
    public static void signUserOut() {
        UserAPI userAPI = new UserAPI();
        userAPI.setOnDeleteUserLoginCallbacks(new UserAPI.OnDeleteUserLoginCallbacks() {
            @Override
            public void onDeleteLoginSuccess() {}

            @Override
            public void onDeleteLoginFailure(Throwable throwable) {}
        });
        // The server logout is sent first and its result is ignored; the local clearing below runs
        // at once without waiting for it.
        userAPI.deleteUserLogin(FirebaseInstanceId.getInstance().getToken());

        FirebaseAuth.getInstance().signOut();
        LoginManager.getInstance().logOut();
        UserDefaultsController.clear(sInstance);
        sRealmController.newInstance().deleteAll();
    }

    public static void signUserOutToLoginScreen() {
        // The 401 checks call this on OkHttp's thread, once per refused request; Realm and the
        // screens belong to the main thread, and the first sign-out there is enough.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> {
                // Re-checked on the main thread, so a queued post signs out only while
                // isUserSignedIn still holds.
                if (isUserSignedIn()) signUserOutToLoginScreen();
            });
            return;
        }
        signUserOut();
        Intent intent = new Intent(sInstance, WelcomeActivity.class);
        // NEW_TASK is needed to start an activity from the application context, and CLEAR_TASK
        // removes every screen of the signed-out session so back can't return to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        sInstance.startActivity(intent);
    }
}
