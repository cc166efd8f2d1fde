/*
 * Reads and saves the user's notification settings. Reading decodes the data into
 * sNotificationSettings and passes on only its settings list. Saving serializes just the given
 * object's notification options to a JSON string with Gson and sends that string as the request
 * input.
 */
package com.obdatec.app.z.mike.data.apis.requests;

import android.util.Log;

import com.google.gson.Gson;
import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.data.models.ModelResponse;
import com.obdatec.app.z.mike.data.models.user.NotificationSettingItem;
import com.obdatec.app.z.mike.data.models.user.sNotificationSettings;

import java.util.List;

public class NotificationSettingsAPI extends SMTAPI {

    public void getUserNotificationSettings(final APICallback<List<NotificationSettingItem>> onGetNotificationsCallback) {
        call(getCalls().getNotificationSettings(), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                try {
                    List<NotificationSettingItem> notifications = new Gson().
                            fromJson(response.getData(), sNotificationSettings.class).
                            getNotificationSettings();

                    onGetNotificationsCallback.onSuccess(notifications);
                } catch (Throwable t) {
                    onGetNotificationsCallback.onFailure(t);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                onGetNotificationsCallback.onFailure(t);
            }
        });

    }

    public void postUserNotificationSettings(sNotificationSettings notificationSetting, final APICallback<ModelResponse> onGetNotificationsCallback)
    {
        // Only getNotificationOptions() is serialized, so other fields of notificationSetting are
        // not sent. A null notificationSetting throws here, before any request starts.
        String input = new Gson().toJson(notificationSetting.getNotificationOptions());

        call(getCalls().postNotificationSettings(input), new SMTAPICallbacks() {
                    @Override
                    public void onSuccess(ModelResponse response) {
                        try {
                            onGetNotificationsCallback.onSuccess(response);
                        } catch (Throwable t) {
                            onGetNotificationsCallback.onFailure(t);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Failures are logged after the caller is told, with the message only and
                        // no stack trace.
                        onGetNotificationsCallback.onFailure(t);

                        Log.e("PostUserNotification", "onFailure: " + t.getLocalizedMessage());
                    }
                });
    }
}
