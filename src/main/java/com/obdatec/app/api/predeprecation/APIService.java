/*
 * Builds one Retrofit client whose OkHttp interceptor stamps every outgoing request with device,
 * OS version, sport type, UTC offset, app version and client credential headers, plus session
 * token and user id headers when a user is signed in. A 401 response received while signed in
 * signs the user out, and the response is still handed back unchanged. Callers get the generated
 * SportsmanApi through getApi and enqueue its calls themselves. The static helpers are also read
 * by LogCreateService, which builds its own client and passes the same values as explicit headers.
 */
package com.obdatec.app.api.predeprecation;

import android.os.Build;
import android.util.Log;

import com.obdatec.app.ObdaTecApplication;
import com.obdatec.app.data.availability.SportsmanAvailability;
import com.obdatec.app.data.passwordreset.SportsmanReset;
import com.obdatec.app.data.species.SportsmanSpecies;
import com.obdatec.app.data.welcome.UserResponse;
import com.obdatec.app.z.mike.data.models.ModelResponse;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;

import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

@Deprecated
public class APIService {

    private static final String CLIENT_ID = "YOUR_CLIENT_ID";
    private static final String CLIENT_KEY = "YOUR_CLIENT_KEY";
    private static final String TOKEN_TYPE = "fcm";
    private static final String DEVICE_OS = "android";
    public static final int LIMIT = 25;
    /**
     * Created once in the constructor and returned to every caller of getApi, so all calls share
     * the same interceptor and client.
     */
    private SportsmanApi mySportsmanApi;

    public APIService() {
        // Runs on every request of this client: it copies the request, adds headers to the copy
        // and sends that copy on.
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder builder = request.newBuilder();
                builder.addHeader("device_os", getDeviceOs());
                builder.addHeader("os_version", getOsVersion());
                builder.addHeader("sport_type_id", getSportTypeId());
                builder.addHeader("utc_offset", getUTCOffset());
                builder.addHeader("app_version", getAppVersion());
                builder.addHeader("client_id", getClientId());
                builder.addHeader("client_key", getClientKey());
                // Re-applies the original method and body so the rebuilt request goes out as the
                // caller made it, with only the extra headers added.
                builder.method(request.method(), request.body());
                // Auth headers are added only for a signed-in user, and each only when its stored
                // value is non-null, so a missing token does not stop user_id from being sent.
                if (ObdaTecApplication.isUserSignedIn()) {
                    String sessionToken = UserDefaultsController.getSessionToken(ObdaTecApplication.getInstance());
                    String userId = UserDefaultsController.getUserId();
                    if (sessionToken != null) builder.addHeader("token", sessionToken);
                    if (userId != null) builder.addHeader("user_id", userId);
                }
                Response response = chain.proceed(builder.build());
                // Checked after the call completes; the response is still returned, so the
                // caller's callback also sees the 401 as an unsuccessful response.
                if (response.code()==401 && ObdaTecApplication.isUserSignedIn()){
                    // constructing AuthorizeException signs the user out
                    try {
                        throw new AuthorizeException();
                    } catch (AuthorizeException e) {
                        e.printStackTrace();
                    }
                }
                return response;
            }
        };

        // The interceptor is the only customization, so timeouts and other settings keep OkHttp
        // defaults.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        // Retrofit consults converter factories in the order they are added, Gson first and then
        // scalars, when it turns a body into a declared type.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(client)
                .build();
        mySportsmanApi = retrofit.create(SportsmanApi.class);
    }

    public SportsmanApi getApi() {
        return mySportsmanApi;
    }

    /**
     * Returns "1" only when the running package name equals one specific application id, and "2"
     * for any other package; the value is sent as the sport_type_id header.
     */
    public static String getSportTypeId() {
        return ObdaTecApplication.packageName.equals("com.buoy76.huntpredictor") ? Integer.toString(1) : Integer.toString(2);
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Fixed in code rather than read from the installed package, so the app_version header changes
     * only when this number is edited.
     */
    public static String getAppVersion() { return Integer.toString(1008);}

    /**
     * Returns the current default-zone offset in whole minutes, including daylight saving at the
     * current moment. Partial hours are kept, so +5:30 (19,800,000 ms) gives "330". -8:00 gives
     * "-480".
     */
    public static String getUTCOffset() {
        TimeZone timeZone = TimeZone.getDefault();
        Calendar cal = GregorianCalendar.getInstance(timeZone);
        // Integer division truncates toward zero, so leftover seconds are dropped: -19,800,000 ms
        // becomes -330.
        int offSetInMillis = timeZone.getOffset(cal.getTimeInMillis());
        // The sign is restored by hand because Math.abs removes it. -3:30 gives "-210".
        if (offSetInMillis < 0) {
            return String.valueOf(-(Math.abs((offSetInMillis / (60 * 1000)))));
        } else {
            return String.valueOf(Math.abs((offSetInMillis / (60 * 1000))));
        }
    }

    /**
     * The default address is passed through ServerSetting.url, and the returned value becomes the
     * base for every relative path below, such as user or species.
     */
    private String getBaseUrl() {
        return com.obdatec.app.api.ServerSetting.url("https://api.example/v3/");
    }

    public static String getClientId() {
        return CLIENT_ID;
    }

    public static String getClientKey() {
        return CLIENT_KEY;
    }

    public static String getTokenType() {
        return TOKEN_TYPE;
    }

    /**
     * An instance method, unlike the other header getters, so static code cannot call it;
     * LogCreateService sends the same android literal itself.
     */
    public String getDeviceOs() {
        return DEVICE_OS;
    }

    public int getLimit() {
        return LIMIT;
    }

    /**
     * Never leaves the interceptor, which catches it at once; its only effects are the log line
     * and the sign-out run by its constructor.
     */
    private class AuthorizeException extends Throwable {
        AuthorizeException(){
            Log.d("AuthorizeException", "Log user out");
            ObdaTecApplication.signUserOutToLoginScreen();
        }

    }

    public interface SportsmanApi {
        /**
         * Each of the three user PUT methods sends a single multipart part, so one call carries
         * only one field or the picture.
         */
        @Multipart
        @PUT("user")
        Call<ModelResponse> updateUsersUsername(@Part("username") RequestBody username);

        @Multipart
        @PUT("user")
        Call<ModelResponse> updateUsersFullName(@Part("full_name") RequestBody full_name);

        @Multipart
        @PUT("user")
        Call<ModelResponse> updateUsersProfilePic(@Part MultipartBody.Part file);

        @GET("user")
        Call<ModelResponse> getCurrentUser(@Query("user_id") String userId, @Query("offset") int offset,
                                           @Query("limit") int limit);

        /**
         * Both availability checks use one endpoint and differ only in which query parameter they
         * set.
         */
        @GET("user/availability")
        Call<SportsmanAvailability> checkEmailTaken(@Query("email") String email);

        @GET("user/availability")
        Call<SportsmanAvailability> checkUsernameTaken(@Query("username") String username);

        /**
         * Same endpoint and fields as checkIfReturningUser; the two differ only in the type the
         * response body is decoded into.
         */
        @FormUrlEncoded
        @POST("user/login/email")
        Call<ModelResponse> loginUser(@Field("email") String email, @Field("pass") String pass);

        @FormUrlEncoded
        @POST("user/notification/token")
        Call<JSONObject> updateToken(@Field("token_type") String token_type, @Field("token") String token);

        @GET("species")
        Call<SportsmanSpecies> getSpecies(@Query("species_id") String speciesId,
                                          @Query("parent_species_id") String parent_species_id,
                                          @Query("name") String name, @Query("show_children") boolean arrange_as_tree,
                                          @Query("level") int level, @Query("require_predictable") boolean requirePredictable,
                                          @Query("require_leaf") boolean requireLeaf,
                                          @Query("offset") int offset, @Query("limit") int limit);

        @FormUrlEncoded
        @POST("user")
        Call<ModelResponse> registerNewUser(@Field("email") String email, @Field("pass") String pass);

        @FormUrlEncoded
        @POST("user/login/email")
        Call<UserResponse> checkIfReturningUser(@Field("email") String email, @Field("pass") String pass);

        @FormUrlEncoded
        @POST("user/password/reset")
        Call<JSONObject> resetPasswordRequest(@Field("email") String email);

        @GET("user/password/reset")
        Call<SportsmanReset> checkResetPasswordTokenStatus(@Query("token") String token);

        @FormUrlEncoded
        @PUT("user/password/reset")
        Call<ModelResponse> resetPasswordSubmit(@Field("token") String token, @Field("pass") String pass);
    }
}
