/*
 * Sends the network calls for pin group invites through SMTAPI's call helper: it fetches pending
 * invites, rejects or accepts one by id, and accepts an invite from a deep link. Only the invite
 * list returns a result to the caller. The other calls log their outcome or ignore it.
 */
package com.obdatec.app.pinGroups;

import android.util.Log;

import com.google.gson.Gson;
import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.data.models.ModelResponse;

public class PinGroupInviteAPI extends SMTAPI {
  private final String TAG = "PinGroupInviteAPI";


  public PinGroupInviteAPI() {
  }

  /**
   * The response data is parsed with Gson into an InvitesResponse before it is passed to the
   * caller.
   */
  public void getPinGroupsInvites(final APICallback<InvitesResponse> onGetPinGroupInvitesCallback) {
    call(getCalls().getPinGroupAccessInvites(), new SMTAPICallbacks() {
      @Override
      public void onSuccess(ModelResponse response) {
        try {
          // Parse errors and network failures are both sent to the caller's onFailure.
          InvitesResponse pinGroups = new Gson().fromJson(response.getData(), InvitesResponse.class);
          onGetPinGroupInvitesCallback.onSuccess(pinGroups);
        } catch (Throwable t) {
          onGetPinGroupInvitesCallback.onFailure(t);
        }
      }

      @Override
      public void onFailure(Throwable t) {
        onGetPinGroupInvitesCallback.onFailure(t);
      }
    });
  }

  public void postInviteRejected(String invite_id) {
    // Rejecting and accepting use the same call and differ only in the numeric code passed, 3
    // here. Both success and failure are ignored, so the caller never learns the outcome.
    call(getCalls().postPinGroupInviteResponse(3, invite_id), new SMTAPICallbacks() {
      @Override
      public void onSuccess(ModelResponse response) {

      }

      @Override
      public void onFailure(Throwable t) {
      }
    });
  }

  public void postInviteAccepted(String invite_id) {
    // Sends code 2 through the same response call used for rejection. The outcome is only logged.
    call(getCalls().postPinGroupInviteResponse(2, invite_id), new SMTAPICallbacks() {
      @Override
      public void onSuccess(ModelResponse response) {
        try {

          Log.d(TAG, "onSuccess: ");
        } catch (Throwable t) {
          Log.d(TAG, "onFailure: ");
        }
      }

      @Override
      public void onFailure(Throwable t) {
        Log.d(TAG, "onFailure: ");
      }
    });
  }

  /**
   * Accepts an invite reached through a deep link, named by the inviting user, the invited user and
   * the group instead of an invite slug.
   */
  public void postDeepLinkInviteAccepted(String from_user_id, String to_user_id, String pin_group_id) {
    // The outcome is only logged; no callback reaches the caller.
    call(getCalls().acceptDeepLinkPinGroupInvite(from_user_id, to_user_id, pin_group_id), new SMTAPICallbacks() {
      @Override
      public void onSuccess(ModelResponse response) {
        try {

          Log.d(TAG, "onSuccess: ");
        } catch (Throwable t) {
          Log.d(TAG, "onFailure: ");
        }
      }

      @Override
      public void onFailure(Throwable t) {
        Log.d(TAG, "onFailure: ");
      }
    });
  }
}
