/*
 * Turns a finished log from the create flow into one multipart POST and reports the outcome
 * asynchronously through ServiceCallback. createLog gathers the parts (up to five photos, start
 * time, notes, species and gear JSON, and the location), then builds the call and enqueues it. Its
 * Retrofit client has no interceptor, so each header that APIService's interceptor would add is
 * passed as an explicit @Header argument, using the same APIService helpers. The Context given to
 * the constructor is used only for image size checks and resizing.
 */
package com.obdatec.app.api.predeprecation;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.obdatec.app.ObdaTecApplication;
import com.obdatec.app.data.Location;
import com.obdatec.app.data.logcreate.SportsmanLogCreated;
import com.obdatec.app.log.create.detail.model.GearDetail;
import com.obdatec.app.log.create.detail.model.HarvestDetail;
import com.obdatec.app.log.create.sConstructedLog;
import com.obdatec.app.tracking.EventBuilder;
import com.obdatec.app.utils.ImageSizeManager;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public class LogCreateService {
    private static final String TAG = "LogCreateService";
    /**
     * Number of media slots; it must match the five media parameters of LogCreateApi.createLog and
     * the indices 0 to 4 read in getApiCall.
     */
    private static final int MEDIA_LIMIT = 5;

    private ServiceCallback serviceCallback;
    private Context context;

    private LogCreateApi logCreateApi;

    public LogCreateService(ServiceCallback serviceCallback, Context context) {
        this.serviceCallback = serviceCallback;
        this.context = context;
        // Built without a custom OkHttp client, so requests use default settings and get none of
        // APIService's automatic headers or its 401 sign-out handling.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        logCreateApi = retrofit.create(LogCreateApi.class);
    }

    /**
     * Everything up to the enqueue runs on the caller's thread, including any photo resizing in
     * getMediaParts; the result arrives later through serviceCallback.
     */
    public void createLog(sConstructedLog log){
        List<MultipartBody.Part> mediaParts = getMediaParts(log);
        RequestBody utc = getUtc(log);
        // Notes are always sent as a text part, with no null case like utc, species and gear have,
        // so getNotes must return a value.
        final RequestBody notes = RequestBody.create(MediaType.parse("text/plain"), log.getNotesDetail().getNotes());
        RequestBody species = getSpecies(log);
        RequestBody gear = getGear(log);
        Location location = log.getLocationDetail().getLocation();
        Call<SportsmanLogCreated> response = getApiCall(utc,notes,species,gear,location,mediaParts);
        setLogCreateCallbacks(response,mediaParts);
    }

    private Call<SportsmanLogCreated> getApiCall(RequestBody utc, RequestBody notes, RequestBody species, RequestBody gear, Location location, List<MultipartBody.Part> mediaParts) {
        // Latitude and longitude fall back to the string "0.0" when missing and are then parsed
        // with Double.valueOf, which throws on non-numeric text. Each of the four location id
        // parts carries the object id only when its kind flag is set. Null parts and null headers
        // are left out by Retrofit, so a signed-out user sends no token or user_id.
        return logCreateApi.createLog(notes,
                Double.valueOf(location.getLatitude() != null ? location.getLatitude() : "0.0"),
                Double.valueOf(location.getLongitude() != null ? location.getLongitude() : "0.0"),
                location.isPOI() ? RequestBody.create(MediaType.parse("text/plain"), location.getObjectId()) : null,
                location.isUserPin() ? RequestBody.create(MediaType.parse("text/plain"), location.getObjectId()) : null,
                location.isCounty() ? RequestBody.create(MediaType.parse("text/plain"), location.getObjectId()) : null,
                location.isCity() ? RequestBody.create(MediaType.parse("text/plain"), location.getObjectId()) : null,
                species,
                utc,
                true,
                true,
                true,
                gear,
                mediaParts.get(0),
                mediaParts.get(1),
                mediaParts.get(2),
                mediaParts.get(3),
                mediaParts.get(4),
                "android",
                APIService.getOsVersion(),
                APIService.getSportTypeId(),
                APIService.getUTCOffset(),
                APIService.getAppVersion(),
                APIService.getClientId(),
                APIService.getClientKey(),
                UserDefaultsController.getSessionToken(ObdaTecApplication.getInstance()),
                UserDefaultsController.getUserId());
    }

    private void setLogCreateCallbacks(Call<SportsmanLogCreated> logCreateCall, final List<MultipartBody.Part> mediaParts) {
        logCreateCall.enqueue(new Callback<com.obdatec.app.data.logcreate.SportsmanLogCreated>() {
            @Override
            public void onResponse(Call<com.obdatec.app.data.logcreate.SportsmanLogCreated> call, Response<com.obdatec.app.data.logcreate.SportsmanLogCreated> response) {
                // raw().isSuccessful is true for any 2xx status; the decoded SportsmanLogCreated
                // body is not used.
                if (response.raw().isSuccessful()) {
                    serviceCallback.logCreateSuccess();
                    // Analytics is sent only after the success callback has run, with media_count
                    // taken from the list passed in.
                    EventBuilder.createAnalyticsEvent("activitylog_create")
                            .addParameter("media_count", mediaParts.size())
                            .sendEvent();
                } else {
                    try {
                        // Reading the error body can throw IOException; catching it here lets the
                        // error callback below still run.
                        Log.d(TAG, response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    serviceCallback.logCreateError(new Throwable("Error creating log"));
                }
            }

            @Override
            public void onFailure(Call<SportsmanLogCreated> call, Throwable t) {
                // Reached on network errors or when the response cannot be converted; the original
                // Throwable is passed on as is.
                serviceCallback.logCreateError(t);
                Log.e(TAG, "onFailure: " + t.getMessage() );
            }
        });
    }

    private List<MultipartBody.Part> getMediaParts(sConstructedLog log) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        List<String> paths = log.getLogPhotoPaths();
        // The photo count comes from the file list while paths are read by index, so the path list
        // must have at least that many entries.
        int given_media_size = log.getLogPhotoFiles().size();
        // always MEDIA_LIMIT entries, padded with null for unused slots
        for (int i = 0; i < MEDIA_LIMIT; i ++){
            // Photos past the fifth are not sent. With two photos the list is [part, part, null,
            // null, null], and a slot can also be null when createBodyPart produces no file.
            if (i < given_media_size) {
                parts.add(createBodyPart(paths.get(i), i));
            } else {
                parts.add(null);
            }
        }
        return parts;
    }

    private RequestBody getUtc(sConstructedLog log) {
        String utc = convertTime(log.getDateDetail().getLocalDate(), log.getDateDetail().getLocalTime());
        // Null when the log has no date, which leaves start_ts out of the request.
        return utc != null ? RequestBody.create(MediaType.parse("text/plain"), utc) : null;
    }

    private RequestBody getSpecies(sConstructedLog log) {
        // The species JSON is built only for a non-empty harvest list, which createSpeciesJson
        // depends on.
        return log.getHarvestDetails().size() > 0 ? RequestBody.create(MediaType.parse("text/plain"), createSpeciesJson(log.getHarvestDetails())) : null;
    }

    private RequestBody getGear(sConstructedLog log) {
        // Gear is sent only when getGear is non-empty; otherwise the part is null and left out.
        return log.getGearDetail().getGear().size() > 0 ? RequestBody.create(MediaType.parse("text/plain"), createGearJson(log.getGearDetail())) : null;
    }

    private MultipartBody.Part createBodyPart(String path, int count) {
        File file;
        if (ImageSizeManager.checkImageSize(Uri.parse(path),context)) {
            try {
                String[] parts = path.split("://");
                file = new File(parts[1]);
            } catch (NullPointerException e){
                return null;
            }
        } else {
            file = ImageSizeManager.resizeImage(new File(Uri.parse(path).getPath()),context);
            if (file == null) {
                // Returning null leaves this media slot empty instead of failing the whole upload.
                return null;
            }
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        // Slot index 0 becomes the form name media_1, so names line up with the media_1 to media_5
        // parameters.
        return MultipartBody.Part.createFormData(String.format("media_%s", count + 1),
                file != null ? file.getName() : null, requestBody);
    }

    /**
     * Returns epoch seconds as text, reading the local date and time in the default time zone; a
     * date with no time means start of day. Integer division drops milliseconds, so
     * 1,700,000,000,999 ms gives 1700000000.
     */
    private String convertTime(LocalDate date, LocalTime time) {
        if (date == null) return null;
        if (time == null) return Long.toString(date.toDateTimeAtStartOfDay().getMillis()/1000);
        DateTime dateTime = date.toDateTime(time);
        return Long.toString(dateTime.getMillis()/1000);
    }

    private String createSpeciesJson(List<HarvestDetail> details) {
        String jsonStart = "[";
        for (int i = 0; i < details.size(); i++) {
            jsonStart = jsonStart +
                    "{\"species_id\":" + "\"" + details.get(i).getSpecies().getSpeciesId() + "\"," +
                    "\"harvested_num\":" + Integer.toString(details.get(i).getHarvested()) + "," +
                    "\"seen_num\":" + Integer.toString(details.get(i).getSeen()) + "},";
        }
        // Cuts the trailing comma left by the loop before closing the array. One detail with
        // species id 12, 1 harvested and 3 seen gives
        // [{"species_id":"12","harvested_num":1,"seen_num":3}]. With an empty list this would cut
        // the opening bracket instead, which is why getSpecies calls it only for a non-empty list.
        String jsonEnd = jsonStart.substring(0, jsonStart.length() - 1);
        jsonEnd += "]";
        return jsonEnd;
    }

    /**
     * Builds a bare JSON array of ids: ids 3 and 7 give "[3,7," and the final comma is replaced by
     * "]" to make [3,7].
     */
    private String createGearJson(GearDetail details){
        String jsonStart = "[";
        for (int gear: details.getGearIds()){
            jsonStart += gear + ",";
        }
        String jsonEnd = jsonStart.substring(0, jsonStart.length() - 1);
        jsonEnd += "]";
        return jsonEnd;
    }

    private String getBaseUrl() {
        return com.obdatec.app.api.ServerSetting.url("https://api.example/v3/");
    }

    /**
     * Retrofit on Android runs these calls on the main thread by default.
     */
    public interface ServiceCallback {
        void logCreateSuccess();
        void logCreateError(Throwable t);
    }

    /**
     * Header values are passed on each call because this client has no interceptor to add them.
     */
    interface LogCreateApi {
        @Multipart
        @POST("activitylog")
        Call<SportsmanLogCreated> createLog(
                @Part("notes") RequestBody notes,
                @Part("latitude") Double latitude,
                @Part("longitude") Double longitude,
                @Part("poi_id") RequestBody poi_id,
                @Part("user_pin_id") RequestBody user_pin_id,
                @Part("county_id") RequestBody county_id,
                @Part("city_id") RequestBody city_id,
                @Part("species") RequestBody species,
                @Part("start_ts") RequestBody start_ts,
                @Part("is_public_media") boolean is_public_media,
                @Part("is_public_note") boolean is_public_note,
                @Part("is_public_location") boolean is_public_location,
                @Part("gear") RequestBody gear,
                @Part MultipartBody.Part media_1,
                @Part MultipartBody.Part media_2,
                @Part MultipartBody.Part media_3,
                @Part MultipartBody.Part media_4,
                @Part MultipartBody.Part media_5,
                @Header("device_os") String deviceOs,
                @Header("os_version") String osVersion,
                @Header("sport_type_id") String sportTypeId,
                @Header("utc_offset") String utcOffset,
                @Header("app_version") String appVersion,
                @Header("client_id") String clientId,
                @Header("client_key") String clientKey,
                @Header("token") String token,
                @Header("user_id") String userId);
    }
}
