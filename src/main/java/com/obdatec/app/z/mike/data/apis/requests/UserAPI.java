/*
 * Wraps the user endpoints: listing users, email and Facebook login, sign-out, profile update,
 * follow and unfollow, block and unblock, and the free-trial check. Each request goes through the
 * inherited call helper. Replies that carry data are decoded from the response data with Gson and
 * passed to a listener field that the matching setter filled beforehand. The listeners are used
 * without null checks, so the caller must register one before starting its request. Block and
 * unblock share one listener, and follow and unfollow report only through analytics events.
 */
package com.obdatec.app.z.mike.data.apis.requests;

import com.google.gson.Gson;
import com.obdatec.app.ObdaTecApplication;
import com.obdatec.app.profile.BlockUserResponse;
import com.obdatec.app.tracking.EventBuilder;
import com.obdatec.app.utils.FreeTrialStatusResponse;
import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.data.models.ModelResponse;
import com.obdatec.app.z.mike.data.models.user.UserLoginResponse;
import com.obdatec.app.z.mike.data.models.user.UserModel;
import com.obdatec.app.z.mike.data.models.user.UserResponse;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;

import java.util.List;

import javax.annotation.Nullable;

import okhttp3.MultipartBody;

public class UserAPI extends SMTAPI {

    private static final String TAG = "UserAPI";

    private OnGetUserCallbacks mOnGetUserCallbacks;
    private OnPostUserLoginFacebookCallbacks mOnPostUserLoginFacebookCallbacks;
    private OnPostUserLoginEmailCallbacks mOnPostUserLoginEmailCallbacks;
    private OnDeleteUserLoginCallbacks mOnDeleteUserLoginCallbacks;
    private OnPutUserCallbacks mOnPutUserCallbacks;
    private OnPostUserFollowCallbacks mOnPostUserFollowCallbacks;
    /**
     * Shared by blockUser and unblockUser. The reported boolean is the resulting state from the
     * server, and it is the only way the listener can tell which call finished.
     */
    private OnBlockUserCallback mOnBlockUserCallback;
    private OnGetFreeTrialStatusCallback mOnGetFreeTrialStatusCallback;

    public UserAPI() {

    }



    public void setOnGetUserCallbacks(OnGetUserCallbacks callbacks) {
        this.mOnGetUserCallbacks = callbacks;
    }

    public void setOnDeleteUserLoginCallbacks(OnDeleteUserLoginCallbacks callbacks) {
        this.mOnDeleteUserLoginCallbacks = callbacks;
    }

    public void setOnPostUserFollowCallbacks(OnPostUserFollowCallbacks callbacks) {
        this.mOnPostUserFollowCallbacks = callbacks;
    }

    public void setOnPostUserLoginFacebookCallbacks(OnPostUserLoginFacebookCallbacks callbacks) {
        this.mOnPostUserLoginFacebookCallbacks = callbacks;
    }

    public void setOnPostUserLoginEmailCallbacks(OnPostUserLoginEmailCallbacks callbacks) {
        this.mOnPostUserLoginEmailCallbacks = callbacks;
    }

    public void setOnPutUserCallbacks(OnPutUserCallbacks callbacks) {
        this.mOnPutUserCallbacks = callbacks;
    }

    public void setOnDeleteUserFollowCallbacks(OnDeleteUserFollowCallbacks callbacks) {
    }

    public void setmOnBlockUserCallback(OnBlockUserCallback mOnBlockUserCallback) {
        this.mOnBlockUserCallback = mOnBlockUserCallback;
    }

    public void setOnGetFreeTrialStatusCallback(OnGetFreeTrialStatusCallback callback) {
        this.mOnGetFreeTrialStatusCallback = callback;
    }

    public void getUserPrivacy() {
    }

    /**
     * Unlike the other listeners, its failure method carries no throwable. Its success method
     * reports one combined flag covering a past trial or current Pro.
     */
    public interface OnGetFreeTrialStatusCallback {
        void onFreeTrialStatusSuccess(boolean hasFreeTrialOrPro);
        void onFreeTrialStatusFailure();
    }

    /**
     * Its failure method takes no argument, so the cause of a failed block or unblock is not
     * passed on.
     */
    public interface OnBlockUserCallback {
        void onStatusChangeSuccess(boolean isBlocked);
        void onStatusChangeFailed();
    }

    public interface OnDeleteUserFollowCallbacks {
        /**
         * Called when we successfully persist the follow status for this user.
         */
        void onDeleteUserFollowSuccess();
        void onDeleteUserFollowFailure(Throwable throwable);
    }

    public interface OnPostUserFollowCallbacks {
        void onPostUserFollowSuccess();
        void onPostUserFollowFailure(Throwable throwable);
    }

    public interface OnPostUserLoginFacebookCallbacks {
        void onPostLoginFacebookSuccess(UserLoginResponse userLoginResponse);
        void onPostLoginFacebookFailure(Throwable throwable);
    }

    public interface OnPostUserLoginEmailCallbacks {
        void onPostLoginEmailSuccess(UserLoginResponse userLoginResponse);
        void onPostLoginEmailFailure(Throwable throwable);
    }

    public interface OnDeleteUserLoginCallbacks {
        void onDeleteLoginSuccess();
        void onDeleteLoginFailure(Throwable throwable);
    }

    public interface OnPutUserCallbacks {
        void onPutUserSuccess();
        void onPutUserFailure(Throwable throwable);
    }


    public interface OnGetUserCallbacks {
        void onGetUserSuccess(List<UserModel> users);
        void onGetUserFailure(Throwable throwable);
    }

    /**
     * Signs the user out. Success and failure both go to the delete-login listener without
     * decoding the response, and params is passed through as the first request argument.
     */
    public void deleteUserLogin(String params) {
        // The session goes as headers read now: sign-out clears it before the request is sent.
        call(getCalls().deleteUserlogin(params, UserDefaultsController.getSessionToken(ObdaTecApplication.getInstance()),
                UserDefaultsController.getUserId()), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                // Nothing in the reply is read; reaching onSuccess is itself the result.
                mOnDeleteUserLoginCallbacks.onDeleteLoginSuccess();
            }

            @Override
            public void onFailure(Throwable e) {

                mOnDeleteUserLoginCallbacks.onDeleteLoginFailure(e);
            }
        });
    }

    /**
     * Removes the follow of targetUserId. On success it only sends an analytics event naming the
     * target, and the failure handler does nothing, so no follow listener is called either way.
     */
    public void deleteUserFollow(final String targetUserId) {
        call(getCalls().deleteUserFollow(targetUserId), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                EventBuilder.createAnalyticsEvent("user_follow_delete").addParameter("target_user_id", targetUserId).sendEvent();
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }


    /**
     * Creates a follow of targetUserId. Success sends an analytics event and also increments the
     * user_following_count counter; the failure handler does nothing.
     */
    public void postUserFollow(final String targetUserId) {
        call(getCalls().postUserFollow(targetUserId), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                EventBuilder.createAnalyticsEvent("user_follow_create").addParameter("target_user_id", targetUserId)
                        .incrementCounter("user_following_count").sendEvent();
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }


    /**
     * Parameters pass unchanged, in this order, to the user request. The decoded users list goes
     * to onGetUserSuccess, and any decoding throwable, including one from a null parse result,
     * goes to onGetUserFailure.
     */
    public void getUser(String fields,
                        String orderBy,
                        String orderDirection,
                        String filter,
                        String state_id,
                        Boolean getCount,
                        Integer page,
                        Integer perPage) {
        call(getCalls().getUser(fields,orderBy, orderDirection, filter, state_id, getCount, page, perPage), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                try {
                    Gson gson = new Gson();
                    UserResponse userResponse = gson.fromJson(response.getData(), UserResponse.class);
                    List<UserModel> modelList = userResponse.getUsers();
                    mOnGetUserCallbacks.onGetUserSuccess(modelList);
                } catch (Throwable t) {
                    mOnGetUserCallbacks.onGetUserFailure(t);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mOnGetUserCallbacks.onGetUserFailure(e);

            }
        });
    }

    /**
     * The analytics event is sent before the request, so it is recorded whether or not the login
     * later succeeds.
     */
    public void postLoginFacebook(String accessToken, String email) {
        EventBuilder.createAnalyticsEvent("user_register").addParameter("method", "email").sendEvent();
        call(getCalls().postLoginFacebook(accessToken, email), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                try {
                    Gson gson = new Gson();
                    // The whole response data decodes into UserLoginResponse and is handed to the
                    // listener as it is.
                    UserLoginResponse userLoginResponse = gson.fromJson(response.getData(),
                            UserLoginResponse.class);
                    mOnPostUserLoginFacebookCallbacks.onPostLoginFacebookSuccess(userLoginResponse);
                } catch (Throwable t) {
                    mOnPostUserLoginFacebookCallbacks.onPostLoginFacebookFailure(t);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mOnPostUserLoginFacebookCallbacks.onPostLoginFacebookFailure(e);
            }
        });
    }

    /**
     * Follows the same flow as postLoginFacebook but uses the email listener and sends no
     * analytics event; both arguments pass to the request unchanged.
     */
    public void postLoginEmail(String multipart, String email) {
        call(getCalls().postLoginEmail(multipart, email), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                try {
                    Gson gson = new Gson();
                    UserLoginResponse userLoginResponse = gson.fromJson(response.getData(), UserLoginResponse.class);
                    mOnPostUserLoginEmailCallbacks.onPostLoginEmailSuccess(userLoginResponse);
                } catch (Throwable t) {
                    mOnPostUserLoginEmailCallbacks.onPostLoginEmailFailure(t);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mOnPostUserLoginEmailCallbacks.onPostLoginEmailFailure(e);
            }
        });
    }

    public void blockUser(String id) {
        call(getCalls().blockUser(id), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                try {
                    Gson gson = new Gson();
                    // The reported state comes from the server's reply, not from the request, so
                    // onStatusChangeSuccess receives whatever isBlocked returns. Errors carry no
                    // throwable and only trigger onStatusChangeFailed.
                    BlockUserResponse blockUserResponse = gson.fromJson(response.getData(), BlockUserResponse.class);
                    mOnBlockUserCallback.onStatusChangeSuccess(blockUserResponse.isBlocked());
                } catch (Throwable t) {
                    mOnBlockUserCallback.onStatusChangeFailed();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mOnBlockUserCallback.onStatusChangeFailed();
            }
        });
    }


    public void unblockUser(String id) {
        call(getCalls().unblockUser(id), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                try {
                    Gson gson = new Gson();
                    // Mirrors blockUser and reports through the same listener; only the endpoint
                    // differs.
                    BlockUserResponse blockUserResponse = gson.fromJson(response.getData(), BlockUserResponse.class);
                    mOnBlockUserCallback.onStatusChangeSuccess(blockUserResponse.isBlocked());
                } catch (Throwable t) {
                    mOnBlockUserCallback.onStatusChangeFailed();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mOnBlockUserCallback.onStatusChangeFailed();
            }
        });
    }

    /**
     * Sends the full profile taken from userModel; image may be null when the picture is not being
     * replaced.
     */
    public void updateUser(UserModel userModel, @Nullable MultipartBody.Part image) {

        // The image slot takes either a new upload or the current URL. When image is null and
        // getImageUrl returns a stored link, that link string is sent. When image is a Part, the
        // Part is sent and the URL is ignored.
        Object o = image == null ? userModel.getImageUrl() : image;
        call(getCalls().putUser(
                userModel.getEmail(),
                userModel.getFirstName(),
                userModel.getLastName(),
                userModel.getFullName(),
                userModel.getUsername(),
                userModel.getIsMetric(),
                o,
                userModel.getAbout(),
                userModel.getUrl()), new SMTAPICallbacks() {


            @Override
            public void onSuccess(ModelResponse response) {
                // The reply body is not read, so success is only a signal. A throwable raised by
                // onPutUserSuccess itself is turned into onPutUserFailure.
                try {
                    mOnPutUserCallbacks.onPutUserSuccess();
                } catch (Throwable t) {
                    mOnPutUserCallbacks.onPutUserFailure(t);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mOnPutUserCallbacks.onPutUserFailure(e);
            }
        });
    }

    /**
     * Reports true at once, without a request, when the stored current user is already Pro;
     * otherwise it asks the server for the status of userId.
     */
    public void getFreeTrialStatus(String userId) {
        // Holds the answer given for a Pro user, which is always true.
        Boolean hasUserDoneFreeTrialOncbefore = true;
        //if user is currently pro
        if (UserDefaultsController.getCurrentUser().isPro()) {
            mOnGetFreeTrialStatusCallback.onFreeTrialStatusSuccess(hasUserDoneFreeTrialOncbefore);
            return;
        }

        //if we need to make a request to check on their free trial status
        call(getCalls().getFreeTrialStatus(userId), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                // Passes on the hasDoneFreeTrialOrPro flag from the decoded reply; a failed
                // request reaches the listener with no error detail.
                FreeTrialStatusResponse freeTrialStatusResponse = new Gson().fromJson(response.getData(), FreeTrialStatusResponse.class);
                mOnGetFreeTrialStatusCallback.onFreeTrialStatusSuccess(freeTrialStatusResponse.hasDoneFreeTrialOrPro());
            }

            @Override
            public void onFailure(Throwable e) {
                mOnGetFreeTrialStatusCallback.onFreeTrialStatusFailure();
            }
        });
    }

}
