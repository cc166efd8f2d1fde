/*
 * Wraps the pin-group server endpoints on top of the inherited SMTAPI call helper. Each method
 * builds a request from getCalls(), hands it to call() with an SMTAPICallbacks pair, and passes
 * the outcome on to the caller's callback or listener. The fetch methods parse response.getData()
 * with Gson into a PinGroupListResponse, and creation parses a PinGroupResponse. The access and
 * pin-membership methods forward the raw ModelResponse unparsed.
 */
package com.obdatec.app.pinGroups;

import com.google.gson.Gson;
import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.data.models.ModelResponse;

import java.util.ArrayList;

public class PinGroupAPI extends SMTAPI {

    private static final String TAG = "PinGroupAPI";

    //GET pin groups
    public void getPinGroup(APICallback<PinGroup> onGetPinGroupCallback, boolean publicGroups, boolean sharedWithMe,
                              boolean includeAccess, boolean includeArchived, String knownTypeIDs, String subtypeIDs) {
        // This sends the same request as getPinGroups but delivers only the first group in the
        // list.
        call(getCalls().getPinGroups(publicGroups, sharedWithMe, includeAccess, includeArchived,
                knownTypeIDs, subtypeIDs), new SMTAPI.SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                try {
                    PinGroupListResponse res = new Gson().fromJson(response.getData(), PinGroupListResponse.class);
                    // A null list is reported as a failure. An empty but non-null list makes
                    // get(0) throw IndexOutOfBoundsException, which the catch below turns into
                    // onFailure.
                    if (res.getPinGroups() != null) {
                        onGetPinGroupCallback.onSuccess(res.getPinGroups().get(0));
                    } else {
                        onGetPinGroupCallback.onFailure(new Throwable(TAG + ": failed to retrieve propertyDetails"));
                    }
                } catch (Throwable e) {
                    onGetPinGroupCallback.onFailure(e);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                onGetPinGroupCallback.onFailure(e);
            }
        });
    }
    public void getPinGroups(APICallback<ArrayList<PinGroup>> onGetPinGroupsCallback, boolean publicGroups, boolean sharedWithMe,
                              boolean includeAccess, boolean includeArchived, String knownTypeIDs, String subtypeIDs) {
        call(getCalls().getPinGroups(publicGroups, sharedWithMe, includeAccess, includeArchived,
                knownTypeIDs, subtypeIDs), new SMTAPI.SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                try {
                    PinGroupListResponse res = new Gson().fromJson(response.getData(), PinGroupListResponse.class);
                    // An empty list is reported as a failure, so a success always carries at least
                    // one group. A null list throws inside the try and also ends in onFailure.
                    if (res.getPinGroups().size() > 0) {
                        onGetPinGroupsCallback.onSuccess(res.getPinGroups());
                    } else {
                        onGetPinGroupsCallback.onFailure(new Throwable(TAG + ": failed to retrieve propertyDetails"));
                    }
                } catch (Throwable e) {
                    onGetPinGroupsCallback.onFailure(e);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                onGetPinGroupsCallback.onFailure(e);
            }
        });
    }

    //POST Pin Group
    public void postNewPinGroup(PinGroupListener pinGroupListener, PinGroup pinGroup) {

        PinGroupBounds bounds = pinGroup.getBounds();
        // The bounds object must be set, or this throws before any request is sent. For example,
        // bottom-left (10.5, 20.25) and top-right (11.0, 21.0) give "10.5, 20.25, 11.0, 21.0".
        String boundsString = bounds.getBottomLeftCoordinates().getLatitude() + ", " + bounds.getBottomLeftCoordinates().getLongitude() + ", " +
                bounds.getTopRightCoordinates().getLatitude() + ", " + bounds.getTopRightCoordinates().getLongitude();
        String pinIdsString =  pinGroup.getPinIds().toString();
        // ArrayList.toString gives "[a, b]", and cutting off the brackets leaves "a, b". An empty
        // list "[]" becomes "".
        String pinIds= pinIdsString.substring(1, pinIdsString.length()-1);

        call(getCalls().postNewUserPinGroup(pinGroup.getName(), boundsString, pinIds), new SMTAPI.SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                try {
                    PinGroupResponse pinGroupResponse =
                            new Gson().fromJson(response.getData(), PinGroupResponse.class);
                    // Any parse error takes the catch branch, and the listener gets only a failure
                    // signal without the cause.
                    pinGroupListener.onPinGroupPosted(pinGroupResponse.getPinGroup());
                } catch (Throwable t) {
                    pinGroupListener.onPostPinGroupFailed();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                pinGroupListener.onPostPinGroupFailed();
            }
        });
    }

    //DELETE Pin Group
    public void deletePinGroup(PinGroupDeleteListener pinGroupDeleteListener, String pinGroupId) {
        call(getCalls().deletePinGroup(pinGroupId), new SMTAPI.SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                // onPinGroupDeleted fires on every successful call, and the listener receives
                // nothing from the parsed reply.
                DeletePinGroupResponse deletePinGroupResponse =
                        new Gson().fromJson(response.getData(), DeletePinGroupResponse.class);
                pinGroupDeleteListener.onPinGroupDeleted();
            }

            @Override
            public void onFailure(Throwable t) {
                pinGroupDeleteListener.onPinGroupDeleteFailed();
            }
        });
    }

    /**
     * The success callback receives the whole ModelResponse, not parsed data.
     */
    public void addUserAccess(final APICallback<Object> onAddUserAccessCallback, final String pinGroupId, final String userId) {
        call(getCalls().addUserAccessToPinGroup(pinGroupId, userId), new SMTAPI.SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                onAddUserAccessCallback.onSuccess(response);
            }

            @Override
            public void onFailure(Throwable t) {
                onAddUserAccessCallback.onFailure(t);
            }
        });
    }

    public void deleteUserAccess(final APICallback<Object> deleteUserAccessCallback, final String pinGroupId, final String userId){
        call(getCalls().deleteUserAccessToPinGroup(pinGroupId, userId), new SMTAPI.SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                deleteUserAccessCallback.onSuccess(response);
            }

            @Override
            public void onFailure(Throwable t) {
                deleteUserAccessCallback.onFailure(t);
            }
        });
    }

    /**
     * The callback uses the raw APICallback type and gets the response untouched, the same as in
     * removePinFromUserPinGroup below.
     */
    public void addPinToUserPinGroup(APICallback addPinToUserPinGroupCallback, final String pinGroupId, final String pinId) {
        call(getCalls().addPinToPinGroup(pinGroupId, pinId), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                addPinToUserPinGroupCallback.onSuccess(response);
            }

            @Override
            public void onFailure(Throwable t) {
                addPinToUserPinGroupCallback.onFailure(t);
            }
        });
    }

    public void removePinFromUserPinGroup(final APICallback removePinFromUserPinGroupCallback, final String pinGroupId, final String pinId){
        call(getCalls().removePinFromPinGroup(pinGroupId, pinId), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                removePinFromUserPinGroupCallback.onSuccess(response);
            }

            @Override
            public void onFailure(Throwable t) {
                removePinFromUserPinGroupCallback.onFailure(t);
            }
        });
    }
}
