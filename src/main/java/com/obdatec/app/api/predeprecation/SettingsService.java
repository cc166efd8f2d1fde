/*
 * Backs a settings screen with two server paths. The username and email availability checks go
 * through the shared APIService. The profile update goes through a separate Retrofit client built
 * on the base URL from ServerSetting. Every result is passed to the one ServiceCallback given at
 * construction, whether it is success, an HTTP error or a network failure. updateUserSettings
 * starts a save. If ImageCaptureManager holds an image URI, the photo is first prepared on a
 * background AsyncTask. Either way, it ends in one multipart PUT carrying the form fields, an
 * optional image part, and device, client and session headers.
 */
package com.obdatec.app.api.predeprecation;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.obdatec.app.ObdaTecApplication;
import com.obdatec.app.data.availability.SportsmanAvailability;
import com.obdatec.app.tracking.EventTracker;
import com.obdatec.app.utils.ImageCaptureManager;
import com.obdatec.app.utils.ImageSizeManager;
import com.obdatec.app.z.mike.data.models.ModelResponse;
import com.obdatec.app.z.mike.data.models.user.UserModel;
import com.obdatec.app.z.mike.data.models.user.UserResponse;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PUT;
import retrofit2.http.Part;

public class SettingsService {

    private static final String TAG = "UserService";

    private APIService apiService;
    private SettingsServiceApi settingsServiceApi;
    private ServiceCallback serviceCallback;

    /**
     * Builds a Retrofit instance with Gson conversion that is separate from apiService. It serves
     * only the multipart profile update; the availability checks still use apiService.
     */
    public SettingsService(APIService apiService, ServiceCallback serviceCallback, Context context) {
        this.apiService = apiService;
        this.serviceCallback = serviceCallback;
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        settingsServiceApi = retrofit.create(SettingsServiceApi.class);
    }

    public void checkUsernameAvailability(String username) {
        // The username counts as taken when the body's availability content carries a user object,
        // and as available when that user is null. A non-2xx response and a network failure both
        // map to usernameError, so the callback cannot tell them apart.
        apiService.getApi().checkUsernameTaken(username).enqueue(new Callback<SportsmanAvailability>() {
            @Override
            public void onResponse(Call<SportsmanAvailability> call, Response<SportsmanAvailability> response) {
                if (response.isSuccessful()) {
                    if (response.body().getAvailabilityContent().getUser() != null) {
                        serviceCallback.usernameTaken();
                    } else {
                        serviceCallback.usernameAvailable();
                    }
                } else {
                    serviceCallback.usernameError();
                }
            }

            @Override
            public void onFailure(Call<SportsmanAvailability> call, Throwable t) {
                serviceCallback.usernameError();
            }
        });
    }

    public void checkEmailAvailability(String email) {
        // Uses the same rule as the username check: a non-null user in the availability content
        // means the email is already registered.
        apiService.getApi().checkEmailTaken(email).enqueue(new Callback<SportsmanAvailability>() {
            @Override
            public void onResponse(Call<SportsmanAvailability> call, Response<SportsmanAvailability> response) {
                if (response.isSuccessful()) {
                    if (response.body().getAvailabilityContent().getUser() != null) {
                        serviceCallback.emailTaken();
                    } else {
                        serviceCallback.emailAvailable();
                    }
                } else {
                    serviceCallback.emailError();
                }
            }

            @Override
            public void onFailure(Call<SportsmanAvailability> call, Throwable t) {
                serviceCallback.emailError();
            }
        });
    }

    /**
     * The metric preference goes to tracking before the request is sent, whether or not the update
     * later succeeds. The photo comes from the ImageCaptureManager singleton, not from the user
     * model, so whatever URI that singleton holds decides whether an image is uploaded.
     */
    public void updateUserSettings(Context context, UserModel user) {
        EventTracker.setIsMetricProperty(user.getIsMetric());
        Uri imageUri = ImageCaptureManager.getImageCaptureManager().getImageUri();

        if (imageUri != null) {
            preparePhoto(context, user, imageUri);
        } else {
            updateUserProfile(user, null);
        }
    }

    /**
     * Text fields are sent as text/plain multipart parts. An empty full name leaves rbFullName
     * null, and Retrofit skips null parts, so that field is left out rather than sent blank.
     */
    private void updateUserProfile(UserModel user, MultipartBody.Part imageParts) {
        String fullName = user.getFullName();

        RequestBody email = RequestBody.create(MediaType.parse("text/plain"), user.getEmail());
        RequestBody rbFullName = null;
        RequestBody username = RequestBody.create(MediaType.parse("text/plain"), user.getUsername());

        if (!fullName.isEmpty()) {
            rbFullName = RequestBody.create(MediaType.parse("text/plain"), fullName);
        }

        // Device, OS, sport, offset, version and client headers come from APIService static
        // getters, and the session token and user id come from UserDefaultsController. A null
        // imageParts means no image part is sent.
        settingsServiceApi.updateUserProfile(email, rbFullName, username, user.getIsMetric(), imageParts,
                "android", APIService.getOsVersion(), APIService.getSportTypeId(), APIService.getUTCOffset(), APIService.getAppVersion(),
                APIService.getClientId(), APIService.getClientKey(),
                UserDefaultsController.getSessionToken(ObdaTecApplication.getInstance()), UserDefaultsController.getUserId()).enqueue(new Callback<ModelResponse>() {
            @Override
            public void onResponse(Call<ModelResponse> call, Response<ModelResponse> response) {
                if (response.isSuccessful()) {
                    final Gson gson = new Gson();
                    // The envelope's data field is decoded into a UserResponse with a new Gson
                    // instance before being passed to updateSettingsSuccess.
                    UserResponse userResponse = gson.fromJson(response.body().getData(), UserResponse.class);
                    serviceCallback.updateSettingsSuccess(userResponse);
                } else {
                    serviceCallback.updateSettingsFailure();
                }
            }

            @Override
            public void onFailure(Call<ModelResponse> call, Throwable t) {
                serviceCallback.updateSettingsFailure();
            }
        });
    }

    /**
     * Reads and resizes the file off the main thread. onPostExecute runs on the main thread and
     * always calls updateUserProfile. If the photo cannot be prepared, the profile is still saved,
     * only with a null image part.
     */
    private void preparePhoto(final Context context, final UserModel user, final Uri uri) {
        new AsyncTask<Uri, Void, MultipartBody.Part>() {
            @Override
            protected MultipartBody.Part doInBackground(Uri... params) {
                MultipartBody.Part imageParts = null;
                if (uri != null) {
                    // An image that already passes the size check is copied to a file and uploaded
                    // unchanged.
                    if (ImageSizeManager.checkImageSize(uri, context)) {
                        File file;
                        try {
                            String[] images = uri.toString().split("://");
                            String url = images[0];
                            if (url.equals("content") || url.equals("file"))
                                file = ImageSizeManager.createFileFromContentUri(uri, context);
                            else
                                file = ImageSizeManager.createFileFromContentUri(Uri.parse("file://" + uri.getPath()), context);
                        } catch (IOException e) {
                            // A failed copy returns a null part, so the profile is sent without a
                            // photo.
                            return null;
                        }
                        RequestBody filePart = RequestBody.create(MediaType.parse("image/*"), file);
                        imageParts = MultipartBody.Part.createFormData("image", file.getName(), filePart);

                    } else {
                        // An oversized image is copied, resized, then checked again. If it is
                        // still too large, imageParts stays null and no photo is uploaded.
                        File file = null;
                        try {
                            File f = ImageSizeManager.createFileFromContentUri(uri, context);
                            file = ImageSizeManager.resizeImage(f, context);
                        } catch (IOException e) {
                            return imageParts;
                        }
                        if (file == null) {
                            return imageParts;
                        }
                        // This local points at the resized file and shadows the uri captured from
                        // preparePhoto for the rest of this block.
                        Uri uri = Uri.fromFile(file.getAbsoluteFile());
                        if (ImageSizeManager.checkImageSize(uri, context)) {
                            RequestBody filePart = RequestBody.create(MediaType.parse("image/*"), file);
                            imageParts = MultipartBody.Part.createFormData("image", file.getName(), filePart);
                        }
                    }
                }
                return imageParts;
            }

            @Override
            protected void onPostExecute(MultipartBody.Part part) {
                super.onPostExecute(part);
                updateUserProfile(user, part);
            }
        }.execute(uri);
    }

    /**
     * The base URL is whatever ServerSetting.url returns for this default address.
     */
    private String getBaseUrl() {
        return com.obdatec.app.api.ServerSetting.url("https://api2.outdoors.example/v3/");
    }

    /**
     * Retrofit on Android calls these from its default callback executor, which is the main
     * thread, so implementations may touch views directly.
     */
    public interface ServiceCallback {
        void usernameTaken();
        void usernameAvailable();
        void usernameError();
        void emailTaken();
        void emailAvailable();
        void emailError();
        void updateSettingsSuccess(UserResponse user);
        void updateSettingsFailure();
    }

    /**
     * A multipart PUT to "user", relative to the base URL. The boolean is_metric part is
     * serialized by the Gson converter. The image part has no name in its annotation because
     * MultipartBody.Part carries its own "image" form name.
     */
    interface SettingsServiceApi {

        @Multipart
        @PUT("user")
        Call<ModelResponse> updateUserProfile(@Part("email") RequestBody email, @Part("full_name") RequestBody fullName,
                                              @Part("username") RequestBody username, @Part("is_metric") boolean isMetric,
                                              @Part MultipartBody.Part image, @Header("device_os") String deviceOs,
                                              @Header("os_version") String osVersion, @Header("sport_type_id") String sportTypeId,
                                              @Header("utc_offset") String utcOffset, @Header("app_version") String appVersion,
                                              @Header("client_id") String clientId, @Header("client_key") String clientKey,
                                              @Header("token") String token, @Header("user_id") String userId);
    }
}
