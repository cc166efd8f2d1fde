/*
 * Keeps app state as key-value pairs in the app's default SharedPreferences file: login
 * credentials, the cached user model as Gson JSON, the last map camera, layer toggles, a purchase
 * receipt, and one-time flags. Each setter opens an editor, writes its keys and calls apply, and
 * each getter reads one key with a fixed default. Some methods take a Context and others use the
 * application singleton, but both reach the same default file. clear wipes the whole file, so
 * every getter falls back to its default afterwards.
 */
package com.obdatec.app.z.mike.data.utils.controllers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.obdatec.app.ObdaTecApplication;
import com.obdatec.app.pinGroups.PinGroupSummaryListener;
import com.obdatec.app.z.mike.data.models.user.UserModel;

@SuppressWarnings("ALL")
public class UserDefaultsController {

    /**
     * These strings are the keys actually saved on the device. Changing one makes existing saved
     * values unreachable.
     */
    private static final String USER_ID = "USER_ID";
    private static final String USER_MODEL = "USER_MODEL";
    private static final String JWT = "JWT";
    private static final String SESSION_TOKEN = "SESSION_TOKEN";
    private static final String MAP_STYLE_INDEX = "MAP_STYLE_INDEX";
    private static final String IS_FIRST_LAUNCH = "IS_FIRST_LAUNCH";
    private static final String LAKES_AND_RIVERS_LAYER = "LAKES_AND_RIVERS_LAYER";
    private static final String LAND_OWNERSHIP_LAYER = "LAND_OWNERSHIP_LAYER";
    private static final String VIEW_PROPERTIES = "VIEW_PROPERTIES";
    private static final String SHOWN_PREDICTION_TIP = "SHOWN_PREDICTION_TIP";
    private static final String GIVEAWAY_ENABLED = "GIVEAWAY_ENABLED";
    private static final String IS_FREE_TRIAL_AVAILABLE = "IS_FREE_TRIAL_AVAILABLE";
    private static final String PRO_RECEIPT = "PRO_RECEIPT";
    private static final String PRO_RECEIPT_DELIVERED = "PRO_RECEIPT_DELIVERED";
    /**
     * SharedPreferences has no double type, so the map defaults are kept as raw 64-bit patterns.
     * That matches how setLastMapLocation stores values, and the getters turn them back with
     * longBitsToDouble, so the round trip is exact.
     */
    private static final long DEFAULT_MAP_ZOOM = Double.doubleToLongBits(2.3399999141693115);
    private static final long DEFAULT_MAP_LATITUDE = Double.doubleToLongBits(43.7035621334992);
    private static final long DEFAULT_MAP_LONGITUDE = Double.doubleToLongBits(-95.86020876067442);
	private static final String LAST_BOTTOM_BAR_INDEX = "LAST_BOTTOM_BAR_INDEX";
	/**
	 * Values are stored under the key strings, not the constant names: latitude goes under
	 * "MAP_LAT_LNG" and longitude under "MAP_LATITUDE".
	 */
	private static final String MAP_LATITUDE = "MAP_LAT_LNG";
	private static final String MAP_LONGITUDE = "MAP_LATITUDE";
	private static final String MAP_ZOOM = "MAP_ZOOM";
	private static final String MAP_METERS = "MAP_METERS";

    /**
     * apply updates the in-memory values at once and writes them to disk in the background.
     */
    public static void setLastBottomBarIndex(int index) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ObdaTecApplication.getInstance()).edit();
        editor.putInt(LAST_BOTTOM_BAR_INDEX, index);
        editor.apply();
    }

    /**
     * Returns 3 when no index has been saved, including after clear.
     */
    public static int getLastBottomBarIndex() {
        return PreferenceManager.getDefaultSharedPreferences(ObdaTecApplication.getInstance())
                .getInt(LAST_BOTTOM_BAR_INDEX, 3);
    }

    /**
     * All three values go through one editor and one apply, so they are stored together. The user
     * id passes through setUserId, which writes the same key that setCurrentUser writes.
     */
    public static void setUserCredentials(Context appContext, String JWT, String userId, String sessionToken) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(appContext).edit();
        editor.putString(UserDefaultsController.JWT, JWT);
        UserDefaultsController.setUserId(editor, userId);
        editor.putString(UserDefaultsController.SESSION_TOKEN, sessionToken);
        editor.apply();
    }

    /**
     * Returns null if no credentials have been saved.
     */
    public static String getJwt(Context appContext) {
        return PreferenceManager.getDefaultSharedPreferences(appContext).getString(JWT, null);
    }

    /**
     * The user must be non-null. The JSON and the id are written in one apply, so getUserId
     * matches the id inside getCurrentUser.
     */
    public static void setCurrentUser(UserModel user) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ObdaTecApplication.getInstance()).edit();
        editor.putString(UserDefaultsController.USER_MODEL, new Gson().toJson(user));
        UserDefaultsController.setUserId(editor, user.getUserId());
        editor.apply();
    }

    /**
     * Makes the same write as setCurrentUser and then notifies the listener. Because apply has
     * already updated memory, a listener that calls getCurrentUser sees the new model.
     */
    public static void setCurrentUserPinGroupSummaries(UserModel updatedUser, PinGroupSummaryListener endPointListener) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ObdaTecApplication.getInstance()).edit();

        editor.putString(UserDefaultsController.USER_MODEL, new Gson().toJson(updatedUser));
        UserDefaultsController.setUserId(editor, updatedUser.getUserId());
        editor.apply();
        endPointListener.pinGroupSummariesUpdated();

    }

    /**
     * Decodes a new instance on each call, so changes made to it are not saved until passed to
     * setCurrentUser. Returns null when no model is stored.
     */
    public static UserModel getCurrentUser() {
        String json = PreferenceManager.getDefaultSharedPreferences(ObdaTecApplication.getInstance())
                .getString(UserDefaultsController.USER_MODEL, null);

        if (json == null)
            return null;
        else
            return new Gson().fromJson(json, UserModel.class);
    }

    /**
     * When no user is cached, the result is not pro.
     */
    public static boolean isPro() {
        UserModel currentUser = getCurrentUser();
        if (currentUser == null) {
            return false;
        }
        return currentUser.isPro();
    }

    /**
     * Reads the same key with the same default as getLandOwnershipEnabled.
     */
    public static boolean isLandOwnershipEnabled() {
        return PreferenceManager.getDefaultSharedPreferences(ObdaTecApplication.getInstance())
                .getBoolean(LAND_OWNERSHIP_LAYER, false);
    }

    private static void setUserId(SharedPreferences.Editor editor, String userId) {
        editor.putString(UserDefaultsController.USER_ID, userId);
    }

    public static String getUserId() {
        return PreferenceManager.getDefaultSharedPreferences(ObdaTecApplication.getInstance()
                .getApplicationContext()).getString(UserDefaultsController.USER_ID,
                null);
    }

    public static String getSessionToken(Context appContext) {
        return PreferenceManager.getDefaultSharedPreferences(appContext)
                .getString(UserDefaultsController.SESSION_TOKEN, null);
    }

    public static void setMapStyleIndex(int index) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ObdaTecApplication.getInstance()).edit();
        editor.putInt(MAP_STYLE_INDEX, index);
        editor.apply();
    }

    public static void setShowPropertiesForSale(boolean isEnabled) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ObdaTecApplication.getInstance()).edit();
        editor.putBoolean(VIEW_PROPERTIES, isEnabled);
        editor.apply();
    }

    public static boolean getShowPropertiesForSaleEnabled() {
        return PreferenceManager.getDefaultSharedPreferences(ObdaTecApplication.getInstance())
                .getBoolean(VIEW_PROPERTIES, true);
    }

    public static void setLakesAndRiversLayerEnabled(boolean isEnabled) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ObdaTecApplication.getInstance()).edit();
        editor.putBoolean(LAKES_AND_RIVERS_LAYER, isEnabled);
        editor.apply();
    }

    public static void setLandOwnershipEnabled(boolean isEnabled) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ObdaTecApplication.getInstance()).edit();
        editor.putBoolean(LAND_OWNERSHIP_LAYER, isEnabled);
        editor.apply();
    }

    public static boolean getLandOwnershipEnabled() {
        return PreferenceManager.getDefaultSharedPreferences(ObdaTecApplication.getInstance())
                .getBoolean(LAND_OWNERSHIP_LAYER, false);
    }

    public static int getMapStyleIndex() {
        return PreferenceManager.getDefaultSharedPreferences(ObdaTecApplication.getInstance())
                .getInt(MAP_STYLE_INDEX, 0);
    }

    public static boolean isLakesAndRiversLayerEnabled() {
        return PreferenceManager.getDefaultSharedPreferences(ObdaTecApplication.getInstance())
                .getBoolean(LAKES_AND_RIVERS_LAYER, false);
    }

    /**
     * Each double is stored as its exact bit pattern. For example, latitude 43.7035621334992 comes
     * back from getMapLatLng as that same double; meters is stored as a plain int.
     */
    public static void setLastMapLocation(Context context, LatLng mapLatLng, double mapZoom, int meters) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putLong(MAP_LATITUDE, Double.doubleToLongBits(mapLatLng.getLatitude()));
        editor.putLong(MAP_LONGITUDE, Double.doubleToLongBits(mapLatLng.getLongitude()));
        editor.putLong(MAP_ZOOM, Double.doubleToLongBits(mapZoom));
        editor.putInt(MAP_METERS, meters);
        editor.apply();
    }

    public static double getMapZoomLevel(Context context) {
        return Double.longBitsToDouble(PreferenceManager.getDefaultSharedPreferences(context)
                .getLong(MAP_ZOOM, DEFAULT_MAP_ZOOM));
    }

    /**
     * Each coordinate falls back to its own default when its key is missing.
     */
    public static LatLng getMapLatLng(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        double latitude = Double.longBitsToDouble(sharedPreferences.getLong(MAP_LATITUDE, DEFAULT_MAP_LATITUDE));
        double longitude = Double.longBitsToDouble(sharedPreferences.getLong(MAP_LONGITUDE, DEFAULT_MAP_LONGITUDE));
        return new LatLng(latitude, longitude);
    }

    /**
     * Returns 0 when no map location has been saved.
     */
    public static int getMapMeters(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(MAP_METERS, 0);
    }

    /**
     * The SHOWN_PREDICTION_TIP key holds whether the tip should still be shown, not whether it was
     * shown; the getter defaults to true.
     */
    public static void setShouldShowPredictionTip(boolean shouldShowTip) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ObdaTecApplication.getInstance()).edit();
        editor.putBoolean(SHOWN_PREDICTION_TIP, shouldShowTip);
        editor.apply();
    }

    public static boolean getShouldShowPredictionTip() {
        return PreferenceManager.getDefaultSharedPreferences(ObdaTecApplication.getInstance()).getBoolean(SHOWN_PREDICTION_TIP, true);
    }

    public static void setGiveawayEnabled(boolean value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ObdaTecApplication.getInstance()).edit();
        editor.putBoolean(GIVEAWAY_ENABLED, value);
        editor.apply();
    }

    public static boolean getGiveawayEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(GIVEAWAY_ENABLED, false);
    }

    public static void setProReceipt(String receipt) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ObdaTecApplication.getInstance()).edit();
        editor.putString(PRO_RECEIPT, receipt);
        editor.apply();
    }

    public static String getProReceipt() {
        return PreferenceManager.getDefaultSharedPreferences(ObdaTecApplication.getInstance()).getString(PRO_RECEIPT, null);
    }

    public static void setProReceiptDelivered(boolean delivered) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ObdaTecApplication.getInstance()).edit();
        editor.putBoolean(PRO_RECEIPT_DELIVERED, delivered);
        editor.apply();
    }

    public static boolean getProReceiptDelivered(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PRO_RECEIPT_DELIVERED, false);
    }

    /**
     * True until setProModalShown stores false. That method is the only writer of the key here,
     * and clear makes this true again.
     */
    public static boolean getIsInitialLaunch(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(IS_FIRST_LAUNCH, true);
    }

    public static void setProModalShown() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ObdaTecApplication.getInstance()).edit();
        editor.putBoolean(IS_FIRST_LAUNCH, false);
        editor.apply();
    }

    /**
     * A current user must be stored, because its pro flag is read directly. A pro user always gets
     * false; otherwise the result is true until setFreeTrialUsed runs.
     */
    public static boolean getFreeTrialAvailable(Context appContext) {
        boolean isPro = getCurrentUser().isPro();
        if (isPro) {
            return false;
        }
        return PreferenceManager.getDefaultSharedPreferences(appContext).getBoolean(IS_FREE_TRIAL_AVAILABLE, true);
    }

    public static void setFreeTrialUsed() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ObdaTecApplication.getInstance()).edit();
        editor.putBoolean(IS_FREE_TRIAL_AVAILABLE, false);
        editor.apply();
    }

    /**
     * Removes every key in the default preferences file, including ones other code wrote there.
     * Afterwards getCurrentUser returns null, getIsInitialLaunch returns true and the free-trial
     * flag reads true.
     */
    public static void clear(Context appContext) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(appContext).edit();
        editor.clear().apply();
    }


}
