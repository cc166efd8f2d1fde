/*
 * Builds a Retrofit client on OkHttp whose interceptor adds device, sport type, UTC offset, app
 * version and client headers to every request, plus session headers when a user is signed in, and
 * exposes the server endpoints through the Calls interface. Callers get a Call from getCalls() and
 * hand it to call(), which records it as the current call and enqueues it; cancelCall() cancels
 * only that recorded call. The result reaches an SMTAPICallbacks either as a ModelResponse for a
 * 2xx status or as a Throwable, and failures are muted while didCancelCall is true. A 401 returned
 * to a signed-in user causes a sign-out inside the interceptor before the response is passed on.
 */
package com.obdatec.app.z.mike.data.apis;

import android.os.Build;
import android.util.Log;

import com.obdatec.app.ObdaTecApplication;
import com.obdatec.app.z.mike.data.models.ModelResponse;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Each instance owns its own client stack and tracks one call at a time in mCurrentCall, so the
 * isCalling and didCancelCall flags are shared by every call started through this instance.
 */
public class SMTAPI {

    /**
     * Set by call() when a request is enqueued, and cleared on any HTTP response and on each
     * failure that is passed to the caller.
     */
    public boolean isCalling = false;
    /**
     * Generic success/failure pair with a typed payload; call() takes the ModelResponse-specific
     * SMTAPICallbacks instead.
     */
    public interface APICallback<T> {
        void onSuccess(T object);
        void onFailure(Throwable t);
    }
    /**
     * onSuccess gets the body converted by Gson; onFailure gets an APIError for a non-2xx status,
     * or the Throwable Retrofit reports for network, timeout or conversion errors.
     */
    public interface SMTAPICallbacks {
        void onSuccess(ModelResponse object);
        void onFailure(Throwable t);
    }

    /**
     * The interceptor sends this and CLIENT_KEY as the client_id and client_key headers on every
     * request.
     */
    static private final String CLIENT_ID = "YOUR_CLIENT_ID";
    static private final String CLIENT_KEY = "YOUR_CLIENT_KEY";
    static private final String DEVICE_OS = "android";

    /**
     * The most recent call given to call(); it is never set back to null, so after the first
     * call() cancelCall() always has something to act on.
     */
    private Call<ModelResponse> mCurrentCall;
    /**
     * Gates the failure path in call(): a failure reaches the caller only while this is false. It
     * starts true, becomes false in call(), and goes back to true in cancelCall() and on any
     * response.
     */
    public boolean didCancelCall = true;
    /**
     * Retrofit-generated implementation of Calls, created once in the constructor; its methods
     * only build Call objects, and nothing is sent until one is enqueued or executed.
     */
    private Calls mCalls;

    /**
     * Carries the HTTP status and error body of a non-2xx response into onFailure. Because the
     * class is private, code outside SMTAPI receives it only as a Throwable, with no message set.
     */
    private class APIError extends Error {
        private final int code;
        private final ResponseBody errorBody;

        /**
         * Stores the code and the error body exactly as Retrofit hands them over; the body is not
         * read here.
         */
        public APIError(int code, ResponseBody errorBody) {
            this.code = code;
            this.errorBody = errorBody;
        }
    }

    public Calls getCalls() {
        return mCalls;
    }

    /**
     * Before the first call() there is nothing to cancel, so this does nothing. The flag is set
     * before cancel() because Retrofit reports a cancelled call through onFailure, and that
     * callback must already see true to stay silent.
     */
    public void cancelCall() {
        if (mCurrentCall != null) {
            didCancelCall = true;
            mCurrentCall.cancel();
        }
    }

    /**
     * Returns the device's current offset from UTC in whole minutes as a signed decimal string,
     * which the interceptor sends as utc_offset.
     */
    private String getUTCOffset() {
        TimeZone tz = TimeZone.getDefault();
        Calendar cal = GregorianCalendar.getInstance(tz);
        // getOffset is given the current instant, so daylight saving in effect right now is
        // included. A zone at UTC-5 in winter and UTC-4 in summer yields -14,400,000 in summer.
        int offsetInMillis = tz.getOffset(cal.getTimeInMillis());

        // Integer division converts to whole minutes, keeping the sub-hour part: +5:30 (19,800,000
        // ms) gives "330", and -3:30 gives "-210".
        int totalOffsetMinutes = Math.abs(offsetInMillis/60000);
        // Applies the sign again after Math.abs, so zones west of UTC give negative minutes; UTC
        // itself gives "0".
        if (offsetInMillis < 0) {
            totalOffsetMinutes = -totalOffsetMinutes;
        }

        return String.valueOf(totalOffsetMinutes);
    }

    /**
     * The API level number as text, so a device on API level 33 sends "33" in the os_version
     * header.
     */
    private String getAndroidOSVersion() {
        String androidOS = String.valueOf(Build.VERSION.SDK_INT);
        return (androidOS);
    }

    /**
     * Read again for every request by the interceptor, so a change of sport mode applies to the
     * next request without building a new client. Hunting mode sends "1"; any other state sends
     * "2".
     */
    private String getSportTypeId() {
        if (ObdaTecApplication.isHunting()) {
            return "1";
        } else {
            return "2";
        }
    }

    /**
     * Fixed value for the app_version header; it is not read from the installed package, so it has
     * to be changed here by hand.
     */
    private String getAppVersion() {
        String appVersion = String.valueOf(1008);
        return(appVersion);
    }

    /**
     * Builds a separate OkHttpClient from a fresh builder, so every SMTAPI instance has its own
     * connection pool and dispatcher, and then builds the Retrofit proxy on top of that client.
     */
    public SMTAPI() {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        // Connecting, reading and writing may each wait up to 60 seconds; when one of these times
        // out, the error arrives through onFailure in call().
        okHttpClientBuilder.connectTimeout(60, TimeUnit.SECONDS);
        okHttpClientBuilder.readTimeout(60, TimeUnit.SECONDS);
        okHttpClientBuilder.writeTimeout(60, TimeUnit.SECONDS);

        // An application interceptor runs once for each call, and every header value is computed
        // anew each time, so changes in time zone, sport mode or sign-in state show up on the next
        // request.
        okHttpClientBuilder.addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder builder = request.newBuilder();
                // addHeader appends a value and does not replace one, so a header of the same name
                // that an endpoint sets itself is sent along with this one.
                builder.addHeader("device_os", DEVICE_OS);
                builder.addHeader("os_version", getAndroidOSVersion());
                builder.addHeader("sport_type_id", getSportTypeId());
                builder.addHeader("utc_offset", getUTCOffset());
                builder.addHeader("app_version", getAppVersion());
                builder.addHeader("client_id", CLIENT_ID);
                builder.addHeader("client_key", CLIENT_KEY);
                // Keeps the original method and body, including the form bodies of the DELETE
                // endpoints declared with hasBody = true.
                builder.method(request.method(), request.body());

                // Session headers are sent only while signed in, and each is added only if it is
                // not null, because OkHttp's addHeader throws on a null value.
                if (ObdaTecApplication.isUserSignedIn()) {
                    String token = UserDefaultsController.getSessionToken(ObdaTecApplication.getInstance());
                    String userID = UserDefaultsController.getUserId();
                    if (token != null)
                        builder.addHeader("token", token);
                    if (userID != null)
                        builder.addHeader("user_id", userID);
                }

                // Sends the request; an IOException thrown here goes back through Retrofit and
                // reaches onFailure in call(), unless the call was cancelled.
                okhttp3.Response response = chain.proceed(builder.build());
                // An unauthorized response for a signed-in user signs them out (done in AuthorizeException's constructor)
                if (response.code() == 401 && ObdaTecApplication.isUserSignedIn()) {
                    // Creating the exception is what signs the user out. The throw and catch only
                    // print its stack trace, and the 401 response still goes back to Retrofit, so
                    // the caller's onFailure gets an APIError with code 401.
                    try {
                        throw new AuthorizeException();
                    } catch (AuthorizeException e) {
                        e.printStackTrace();
                    }
                }
                // The response is returned unchanged on every path; the interceptor never retries
                // or rewrites it.
                return response;
            }
        });

        OkHttpClient okHttpClient = okHttpClientBuilder.build();

        // Retrofit requires the resulting base URL to end in a slash. The relative paths in Calls
        // have no leading slash, so "pin/group" is appended to the base path instead of replacing
        // it. Gson is registered first and claims every type, so ModelResponse bodies are parsed
        // by Gson.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(com.obdatec.app.api.ServerSetting.url("https://api.example/v3/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(okHttpClient);
        mCalls = builder.build().create(Calls.class);
    }

    /**
     * Creating this object logs and then signs the user out to the login screen as a side effect
     * of its constructor, whether or not it is thrown.
     */
    private class AuthorizeException extends Throwable {
        AuthorizeException() {
            super();
            Log.d("AuthorizeException", "Log user out");
            ObdaTecApplication.signUserOutToLoginScreen();
        }
    }

    /**
     * Enqueues the call; the failure callback is hit if the response is unsuccessful or an error
     * occurs on a call that was not cancelled.
     */
    public void call(Call<ModelResponse> callToHit, SMTAPICallbacks topLevelCallbacks) {
        // Replaces the recorded call without cancelling the previous one; an earlier call keeps
        // running and reports to its own callbacks, but cancelCall() can no longer reach it.
        mCurrentCall = callToHit;
        isCalling = true;
        didCancelCall = false;
        // A Retrofit Call can be enqueued only once, so passing one that was already executed or
        // enqueued throws IllegalStateException. On Android, Retrofit runs both callbacks on the
        // main thread.
        mCurrentCall.enqueue(new Callback<ModelResponse>() {
            @Override
            public void onResponse(Call<ModelResponse> call, retrofit2.Response<ModelResponse> response) {
                isCalling = false;
                // Setting this back to true marks the recorded call as finished, the same state a
                // new instance starts in.
                didCancelCall = true;
                // isSuccessful covers codes 200 to 299; a 404, for example, becomes APIError(404,
                // errorBody) in onFailure.
                if (response.isSuccessful()) {
                    topLevelCallbacks.onSuccess(response.body());
                } else {
                    topLevelCallbacks.onFailure(new APIError(response.code(), response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<ModelResponse> call, Throwable t) {
                // This path covers connection errors, timeouts, Gson conversion errors and
                // cancellation. It reports only while didCancelCall is false, that is after call()
                // and before cancelCall() or a response, and isCalling is left as it was when the
                // failure is muted.
                if (!didCancelCall) {
                    isCalling = false;
                    topLevelCallbacks.onFailure(t);
                }
            }
        });
    }


    public interface Calls {

        /**
         * A boolean field is sent as the text "true" or "false".
         */
        @FormUrlEncoded
        @POST("user/privacy")
        Call<ModelResponse> postUserProfilePrivacy(@Field("privacy_setting_id") String privacy_setting_id,
                                                   @Field("value") boolean value);

        @GET("user/privacy")
        Call<ModelResponse> getUserProfilePrivacy();

        @FormUrlEncoded
        @POST("pin")
        Call<ModelResponse> postPin(@Field("name") String pinName, @Field("latitude") Double latitude, @Field("longitude") Double longitude, @Field("user_pin_id") String user_pin_id, @Field("user_pin_type_id") String user_pin_type_id);

        /**
         * Uses the same "pin" path as postPin but sends only the id and type fields; the name and
         * coordinates are not part of the form at all.
         */
        @FormUrlEncoded
        @POST("pin")
        Call<ModelResponse> postUpdatedPinType(@Field("user_pin_id") String user_pin_id, @Field("user_pin_type_id") String user_pin_type_id);

        @FormUrlEncoded
        @POST("pin/idealwind")
        Call<ModelResponse> postIdealWind(@Field("user_pin_id") long user_pin_id, @Field("directions") String directions);

        @GET("pin/idealwind")
        Call<ModelResponse> getIdealWindDirections(@Query("user_pin_id") long user_pin_id);

        @FormUrlEncoded
        @POST("pin/group")
        Call<ModelResponse> postNewUserPinGroup(@Field("name") String name, @Field("bounds") String bounds, @Field("pin_ids") String pin_ids);


        /**
         * Same as postPin with an added user_pin_group_id field; a null value for it is omitted
         * like any other null field.
         */
        @FormUrlEncoded
        @POST("pin")
        Call<ModelResponse> postPinToPinGroup(@Field("name") String pinName, @Field("latitude") Double latitude, @Field("longitude") Double longitude, @Field("user_pin_id") String user_pin_id, @Field("user_pin_type_id") String user_pin_type_id, @Field("user_pin_group_id") String user_pin_group_id);

        /**
         * Same "pin/group" path as postNewUserPinGroup; the name and bounds fields are not part of
         * this form.
         */
        @FormUrlEncoded
        @POST("pin/group")
        Call<ModelResponse> updateUserPinGroupPins(@Field("user_pin_group_id") String user_pin_group_id, @Field("pin_ids") String pin_ids);

        @FormUrlEncoded
        @POST("pin/group/addpin")
        Call<ModelResponse> addPinToPinGroup(@Field("user_pin_group_id") String user_pin_group_id, @Field("user_pin_id") String user_pin_id);

        @FormUrlEncoded
        @POST("pin/group/removepin")
        Call<ModelResponse> removePinFromPinGroup(@Field("user_pin_group_id") String user_pin_group_id, @Field("user_pin_id") String user_pin_id);

        @FormUrlEncoded
        @POST("pin/group")
        Call<ModelResponse> updateUserPinGroup(@Field("name") String name, @Field("user_pin_group_id") String user_pin_group_id, @Field("species_id") String species_id, @Field("bounds") String bounds);

        @FormUrlEncoded
        @POST("pin/group/access")
        Call<ModelResponse> addUserAccessToPinGroup(@Field("user_pin_group_id") String user_pin_group_id, @Field("to_user_id") String to_user_id);

        @DELETE("pin/group/access")
        Call<ModelResponse> deleteUserAccessToPinGroup(@Query("user_pin_group_id") String user_pin_group_id, @Query("to_user_id") String to_user_id);

        @FormUrlEncoded
        @POST("pin/group/access")
        Call<ModelResponse> acceptDeepLinkPinGroupInvite(@Field("from_user_id") String from_user_id, @Field("to_user_id") String to_user_id, @Field("user_pin_group_id") String user_pin_group_id);

        @GET("pin/group/invite")
        Call<ModelResponse> getPinGroupAccessInvites();

        @FormUrlEncoded
        @POST("pin/group/invite")
        Call<ModelResponse> postPinGroupInviteResponse(@Field("accept_request") int accept_request, @Field("slug") String slug);

        @GET("pin")
        Call<ModelResponse> getPin(@Query("slug") String slug);

        @FormUrlEncoded
        @HTTP(method = "DELETE", path = "pin", hasBody = true)
        Call<ModelResponse> deletePin(@Field("user_pin_id") String user_pin_id);

        @HTTP(method = "DELETE", hasBody = true, path = "pin/group")
        Call<ModelResponse> deletePinGroup(@Query("user_pin_group_id") String user_pin_group_id);

        @FormUrlEncoded
        @POST("user/password/reset")
        Call<ModelResponse> resetPasswordRequest(@Field("email") String email);

        @FormUrlEncoded
        @POST("user/login/facebook")
        Call<ModelResponse> postLoginFacebook(@Field("email") String email, @Field("fb_token") String fb_token);

        /**
         * Every parameter is boxed, so callers pass null for any filter they leave unset and it is
         * dropped from the URL.
         */
        @GET("location")
        Call<ModelResponse> getLocation(@Query("query") String query,
                                        @Query("latitude") Double latitude,
                                        @Query("longitude") Double longitude,
                                        @Query("meters") Integer meters,
                                        @Query("include_user_pins") Boolean include_user_pins,
                                        @Query("include_cities") Boolean include_cities,
                                        @Query("include_counties") Boolean include_counties,
                                        @Query("include_water") Boolean include_water,
                                        @Query("include_addresses") Boolean include_addresses,
                                        @Query("offset") Integer offset,
                                        @Query("limit") Integer limit);

        @FormUrlEncoded
        @POST("user/login/email")
        Call<ModelResponse> postLoginEmail(@Field("email") String email, @Field("pass") String pass);

        /**
         * The Object image field is sent as the text of its toString(), and fields passed as null
         * are left out of the form.
         */
        @FormUrlEncoded
        @PUT("user")
        Call<ModelResponse> putUser(@Field("email") String email,
                                    @Field("first_name") String firstName,
                                    @Field("last_name") String lastName,
                                    @Field("full_name") String fullname,
                                    @Field("username") String username,
                                    @Field("is_metric") Boolean is_metric,
                                    @Field("image") Object image,
                                    @Field("about") String about,
                                    @Field("url") String url);

        /**
         * Every parameter is nullable, so one method covers lookup by username, by id and by
         * follow relation; only the non-null values go into the URL.
         */
        @GET("user")
        Call<ModelResponse> getUser(@Query("query") String query,
                                    @Query("username") String username,
                                    @Query("user_id") String user_id,
                                    @Query("followed_by_user_id") String followed_by_user_id,
                                    @Query("following_user_id") String following_user_id,
                                    @Query("require_ambassador") Boolean require_ambassador,
                                    @Query("offset") Integer offset,
                                    @Query("limit") Integer limit);

        @GET("user/freetrialstatus")
        Call<ModelResponse> getFreeTrialStatus(@Query("user_id") String user_id);

        @GET("user/notification")
        Call<ModelResponse> getUserNotifications(@Query("limit") int limit);

        @GET("user/notification/setting")
        Call<ModelResponse> getNotificationSettings();

        @FormUrlEncoded
        @POST("user/notification/setting")
        Call<ModelResponse> postNotificationSettings(@Field("settings") String settings);

        /**
         * Same path as getUserNotifications but with a different set of query parameters; both
         * booleans are primitives, so both are always sent.
         */
        @GET("user/notification")
        Call<ModelResponse> getUserNotificationsCount(@Query("only_count") boolean only_count, @Query("require_unread") boolean require_unread);

        /**
         * Pages through the same path with limit and offset, both always present because they are
         * primitive ints.
         */
        @GET("user/notification")
        Call<ModelResponse> getMoreUserNotifications(@Query("limit") int limit, @Query("offset") int offset);

        @FormUrlEncoded
        @POST("user/notification/read")
        Call<ModelResponse> postNotificationRead(@Field("notificationID") String notificationID);

        /**
         * Neither converter factory supplies string conversion for a Date, so Retrofit puts it in
         * the URL using Date.toString(), which formats it in the device's default time zone.
         */
        @GET("forecast")
        Call<ModelResponse> getForecast(@Query("species_id") String species_id,
                                        @Query("date") Date date,
                                        @Query("days") Integer days,
                                        @Query("latitude") Double latitude,
                                        @Query("longitude") Double longitude,
                                        @Query("user_pin_id") String user_pin_id,
                                        @Query("user_pin_slug") String user_pin_slug,
                                        @Query("poi_id") String poi_id,
                                        @Query("poi_slug") String poi_slug,
                                        @Query("city_id") String city_id,
                                        @Query("city_slug") String city_slug,
                                        @Query("county_id") String county_id,
                                        @Query("county_slug") String county_slug);

        @GET("species")
        Call<ModelResponse> getSpecies(@Query("species_id") String species_id,
                                       @Query("parent_species_id") String parent_species_id,
                                       @Query("query") String query,
                                       @Query("show_children") Boolean show_children,
                                       @Query("level") Integer level,
                                       @Query("require_predictable") Boolean require_predictable,
                                       @Query("require_leaf") Boolean require_leaf,
                                       @Query("offset") Integer offset,
                                       @Query("limit") Integer limit);

        @GET("layer/categories")
        Call<ModelResponse> getAvailableMapCategories();

        @FormUrlEncoded
        @POST("user/layers")
        Call<ModelResponse> updateMapLayerSettings(@Field("layer_id") int layer_id,
                                                   @Field("is_expanded") boolean is_expanded,
                                                   @Field("is_on") boolean is_on,
                                                   @Field("is_saved") boolean is_saved);

        @FormUrlEncoded
        @POST("user/follow")
        Call<ModelResponse> postUserFollow(@Field("target_user_id") String target_user_id);

        @FormUrlEncoded
        @HTTP(method = "DELETE", path = "user/follow", hasBody = true)
        Call<ModelResponse> deleteUserFollow(@Field("target_user_id") String target_user_id);

        @FormUrlEncoded
        @POST("user/block")
        Call<ModelResponse> blockUser(@Field("target_user_id") String target_user_id);

        @DELETE("user/block")
        Call<ModelResponse> unblockUser(@Query("target_user_id") String target_user_id);

        /**
         * Each map entry becomes its own query parameter after the fixed ones; Retrofit throws
         * IllegalArgumentException if the map has a null key or value.
         */
        @GET("gear/search")
        Call<ModelResponse> getGearSearch(@Query("offset") int offset,
                                          @Query("limit") int limit,
                                          @Query("query") String query,
                                          @Query("category_id") Integer category_id,
                                          @QueryMap HashMap<String, String> filters);

        @GET("gear/review")
        Call<ModelResponse> getGearReview(@Query("slug") String slug);

        @GET("gear/detail")
        Call<ModelResponse> getGearDetail(@Query("slug") String slug,
                                           @Query("category_id") Integer category_id,
                                           @Query("offset") int offset,
                                           @Query("limit") int limit);

        @GET("gear/search/history")
        Call<ModelResponse> getGearSearchHistory(@Query("query") String query);

        @FormUrlEncoded
        @POST("gear/search/history")
        Call<ModelResponse> postGearSearchHistory(@Field("query") String query);

        @GET("gear/category")
        Call<ModelResponse> getGearCategory(@Query("is_featured") boolean is_featured,
                                            @Query("include_gear") boolean include_gear,
                                            @Query("parent_category_id") Integer parent_category_id);

        @FormUrlEncoded
        @POST("gear/purchase")
        Call<ModelResponse> postGearPurchase(@Field("gear_id") int gear_id,
                                            @Field("merchant_id") String merchant_id);

        /**
         * The float is sent using its decimal text, so a rating of 4.5f becomes "4.5".
         */
        @FormUrlEncoded
        @POST("gear/review")
        Call<ModelResponse> postGearReview(@Field("gear_id") int gear_id,
                                                       @Field("review") String review,
                                                       @Field("rating") float rating);

        @FormUrlEncoded
        @POST("gear/favorite")
        Call<ModelResponse> postGearFavorite(@Field("gear_id") int gear_id);

        @DELETE("gear/favorite")
        Call<ModelResponse> deleteGearFavorite(@Query("gear_id") int gear_id);

        @FormUrlEncoded
        @POST("gear/backpack")
        Call<ModelResponse> postGearBackpack(@Field("gear_id") int gear_id);

        @DELETE("gear/backpack")
        Call<ModelResponse> deleteGearBackpack(@Query("gear_id") int gear_id);

        @GET("gear/favorite")
        Call<ModelResponse> getGearFavorites(@Query("limit") int limit,
                                              @Query("offset") int offset);

        @GET("gear/backpack")
        Call<ModelResponse> getGearBackpack(@Query("target_user_id") String target_user_id,
                                             @Query("limit") int limit,
                                             @Query("offset") int offset);

        @GET("user/cart")
        Call<ModelResponse> getUserCart();

        @FormUrlEncoded
        @POST("user/cart")
        Call<ModelResponse> postUserCart(@Field("gear_id") int gear_id,
                                        @Field("merchant_id") int merchant_id,
                                        @Field("merchant_gear_variant_id") int merchant_gear_variant_id);

        @DELETE("user/cart")
        Call<ModelResponse> deleteUserCart(@Query("gear_id") int gear_id);

        /**
         * The token and user_id are passed as explicit headers, so they are sent even when the
         * interceptor's sign-in check is false; if the user is still signed in, the interceptor
         * appends its own copies as well.
         */
        @FormUrlEncoded
        @HTTP(method = "DELETE", path = "user/login", hasBody = true)
        Call<ModelResponse> deleteUserlogin(@Field("user_notification_token") String user_notification_token,
                                            @Header("token") String token, @Header("user_id") String user_id);

        @FormUrlEncoded
        @POST("ad/impression")
        Call<ModelResponse> postAdImpression(@Field("ad_id") String ad_id);

        @FormUrlEncoded
        @POST("ad/click")
        Call<ModelResponse> postAdClick(@Field("ad_id") String ad_id);

        /**
         * Optional filters are boxed and dropped when null; the three primitive booleans are
         * always sent, as "true" or "false".
         */
        @GET("activitylog")
        Call<ModelResponse> getActivityLogs(@Query("activitylog_id") String activitylogId,
                                            @Query("slug") String slug,
                                            @Query("by_user_id") String by_user_id,
                                            @Query("by_username") String by_username,
                                            @Query("require_following") Boolean require_following,
                                            @Query("latitude") Double latitude,
                                            @Query("longitude") Double longitude,
                                            @Query("meters") Integer meters,
                                            @Query("offset") Integer offset,
                                            @Query("limit") Integer limit,
                                            @Query("activitylog_id_gt") String activitylog_id_gt,
                                            @Query("activitylog_id_lt") String activitylog_id_lt,
                                            @Query("include_gear") boolean include_gear,
                                            @Query("sort_by") String sort_by,
                                            @Query("sort_order") String sort_order,
                                            @Query("include_ads") boolean include_ads,
                                            @Query("include_land_ads") boolean include_land_ads);

        @FormUrlEncoded
        @POST("activitylog/like")
        Call<ModelResponse> postActivityLogLike(@Field("activitylog_id") String activitylog_id);

        @FormUrlEncoded
        @HTTP(method = "DELETE", path = "activitylog/like", hasBody = true)
        Call<ModelResponse> deleteActivityLogLike(@Field("activitylog_id") String activitylog_id);

        @FormUrlEncoded
        @POST("activitylog/flag")
        Call<ModelResponse> postActivityLogFlag(@Field("activitylog_id") String activitylog_id);

        /**
         * Same form shape as deleteActivityLogLike and deleteActivityLogFlag; only the path
         * decides what is deleted.
         */
        @FormUrlEncoded
        @HTTP(method = "DELETE", path = "activitylog", hasBody = true)
        Call<ModelResponse> deleteActivityLog(@Field("activitylog_id") String activitylog_id);

        @FormUrlEncoded
        @HTTP(method = "DELETE", path = "activitylog/flag", hasBody = true)
        Call<ModelResponse> deleteActivityLogFlag(@Field("activitylog_id") String activitylog_id);

        @GET("activitylog/comment")
        Call<ModelResponse> getComments(@Query("activitylog_id") String activitylog_id,
                                        @Query("activitylog_comment_id_gt") String activitylog_comment_id_gt,
                                        @Query("sort_by") String sort_by,
                                        @Query("sort_order") String sort_order,
                                        @Query("offset") int offset,
                                        @Query("limit") int limit);

        @FormUrlEncoded
        @POST("activitylog/comment")
        Call<ModelResponse> postComment(@Field("activitylog_id") String activitylog_id,
                                        @Field("comment") String comment);

        @FormUrlEncoded
        @HTTP(method = "DELETE", path = "activitylog/comment", hasBody = true)
        Call<ModelResponse> deleteComment(@Field("activitylog_comment_id") String activitylog_comment_id);

        @FormUrlEncoded
        @POST("activitylog/comment/flag")
        Call<ModelResponse> postCommentFlag(@Field("activitylog_comment_id") String activitylog_comment_id);

        @FormUrlEncoded
        @POST("property/favorite")
        Call<ModelResponse> postPropertyToFavorites(@Field("property_id") String property_id);

        @HTTP(method = "DELETE", path = "property/favorite", hasBody = true)
        Call<ModelResponse> deletePropertyFromFavorites(@Query("property_id") String property_id);

        /**
         * The same "property" path serves favourites, details by id or slug, and recommendations,
         * with the query parameters deciding which.
         */
        @GET("property")
        Call<ModelResponse> getFavoriteProperties(@Query("favorites") boolean favorites,
                                                  @Query("limit") int limit,
                                                  @Query("limit_recommended") boolean limit_recommended,
                                                  @Query("include_details") boolean include_details);

        @GET("property")
        Call<ModelResponse> getPropertyDetails(@Query("property_id") String property_id,
                                              @Query("include_details") boolean include_details);

        @GET("property")
        Call<ModelResponse> getPropertyDetailsWithSlug(@Query("slug") String slug,
                                                      @Query("include_details") boolean include_details);



        @GET("property")
        Call<ModelResponse> getRecommendedProperties(@Query("property_id") String property_id,
                                                     @Query("limit") int limit,
                                                     @Query("recommended") boolean recommended,
                                                     @Query("include_details") boolean include_details);

        @FormUrlEncoded
        @POST("property/request")
        Call<ModelResponse> postRequestPropertyInformation(@Field("property_id") String property_id,
                                                           @Field("name") String name,
                                                           @Field("phone") String phone,
                                                           @Field("email") String email,
                                                           @Field("message") String message,
                                                           @Field("type") String type);

        @FormUrlEncoded
        @POST("property/request")
        Call<ModelResponse> postPhoneCallAttempted(@Field("property_id") String property_id,
                                                  @Field("name") String name,
                                                  @Field("email") String email,
                                                  @Field("type") String type);

        /**
         * Shares the "location" path with getLocation, but every parameter is primitive, so all
         * six are always present in the URL.
         */
        @GET("location")
        Call<ModelResponse> getPropertiesForSale(@Query("latitude") double latitude,
                                                 @Query("longitude") double longitude,
                                                 @Query("meters") int meters,
                                                 @Query("include_user_pins") boolean include_user_pins,
                                                 @Query("include_properties") boolean include_properties,
                                                 @Query("limit") int limit);

        /**
         * Sends the Google Play purchase receipt string as a single form field.
         */
        @FormUrlEncoded
        @POST("pro/receipt/google")
        Call<ModelResponse> postProReceiptGoogle(@Field("receipt") String receipt);

        @GET("pro/subscription")
        Call<ModelResponse> getProSubscription();

        @GET("app/onboard/screen")
        Call<ModelResponse> getOnboardingScreen(@Query("source") String source,
                                               @Query("test_mode") boolean testMode);

        @GET("pin/type")
        Call<ModelResponse> getPinTypes();

        /**
         * The four include flags are always sent; the group id and slug are optional and dropped
         * when null.
         */
        @GET("pin/group")
        Call<ModelResponse> getPinGroups(@Query("include_pins") boolean include_pins,
                                         @Query("include_logs") boolean include_logs,
                                         @Query("include_users") boolean include_users,
                                         @Query("include_pin_types") boolean include_pin_types,
                                         @Query("user_pin_group_id") String user_pin_group_id,
                                         @Query("slug") String slug);

        @GET("regulation/category")
        Call<ModelResponse> getLicensesAndRegulations(@Query("region_id") String region_id);

        @GET("app/update")
        Call<ModelResponse> getUpdate();

        @GET("app/onboard/screens")
        Call<ModelResponse> getTabOnboardingScreens(@Query("source") String source);

        /**
         * The pin list goes to the server as a single query string and is not encoded further
         * here.
         */
        @GET("comparewind")
        Call<ModelResponse> getWindComparison(@Query("user_pins") String user_pins);
    }
}
