/*
 * Fetches the user's notifications, pages in more of them, marks one as read and reads a
 * notification count, each through the inherited call() with an APICallback. List responses decode
 * the data string with Gson into NotificationContent and deliver its list. The count reply is
 * parsed by hand with org.json.
 */
package com.obdatec.app.z.mike.data.apis.requests;

import android.util.Log;

import com.google.gson.Gson;
import com.obdatec.app.data.notifications.Notification;
import com.obdatec.app.data.notifications.NotificationContent;
import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.data.models.ModelResponse;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotificationAPI extends SMTAPI {

    /**
     * First page from the given offset. A throw from the caller's onSuccess is caught and routed
     * to onFailure.
     */
    public void getUserNotifications(int offset,final APICallback<List<Notification>> onGetNotificationsCallback) {
        call(getCalls().getUserNotifications(offset), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                try {
                    List<Notification> notifications = new Gson().
                            fromJson(response.getData(), NotificationContent.class).
                            getNotifications();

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

    /**
     * Same decoding as getUserNotifications, but the request also carries a user id along with the
     * offset.
     */
    public void getMoreUserNotifications(int userId, int offset,final APICallback<List<Notification>> onGetNotificationsCallback) {
        call(getCalls().getMoreUserNotifications(userId, offset), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                try {
                    List<Notification> notifications = new Gson().
                            fromJson(response.getData(), NotificationContent.class).
                            getNotifications();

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

    /**
     * Unlike the other methods here, onSuccess is not wrapped in a try, so an exception from the
     * caller's onSuccess is not turned into onFailure.
     */
    public void postNotificationRead(String notificationId, final APICallback<ModelResponse> onPostNotificationReadCallback) {
        call(getCalls().postNotificationRead(notificationId), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                onPostNotificationReadCallback.onSuccess(response);
            }

            @Override
            public void onFailure(Throwable t) {
                onPostNotificationReadCallback.onFailure(t);
            }
        });
    }

    /**
     * Expects data such as {"notifications": [{"count": "3"}]}, which yields 3. Only the first
     * array element is read, and count must be a JSON string: a numeric count fails the cast and
     * reaches onFailure.
     */
    public void getUserNotificationCount(boolean read, boolean new_only, final APICallback<Integer> onGetNotificationsCallback) {
        call(getCalls().getUserNotificationsCount(read, new_only), new SMTAPICallbacks() {

            @Override
            public void onSuccess(ModelResponse response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.getData());
                    JSONArray jsonArray = jsonObject.getJSONArray("notifications");

                    // If the array is empty, neither callback is invoked.
                    if(jsonArray.length() > 0) {

                        JSONObject item = jsonArray.getJSONObject(0);
                        String count = (String)item.get("count");
                        Integer supplementalCount = Integer.parseInt(count);

                        if (supplementalCount != null) {
                            onGetNotificationsCallback.onSuccess(supplementalCount);
                        }
                    }
                } catch (Throwable t) {
                    // Parse errors go to the caller and are also logged with their stack trace.
                    onGetNotificationsCallback.onFailure(t);
                    Log.e("getNotificationCount", "onSuccess: " + t.getLocalizedMessage(), t);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                onGetNotificationsCallback.onFailure(t);
            }
        });
    }
}
