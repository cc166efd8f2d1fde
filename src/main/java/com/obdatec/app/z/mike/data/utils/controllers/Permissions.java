/*
 * Maps small integer reason codes to sets of Android runtime permissions. grantedAccessTo checks
 * whether every permission in a reason's set is held. requestPermission calls it first and asks
 * the system only for sets that are not fully granted, passing the reason itself as the request
 * code. The user's answer comes back later through the activity's permission-result callback,
 * where isCameraPermissionGranted can read the result array.
 */
package com.obdatec.app.z.mike.data.utils.controllers;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class Permissions {

    /**
     * Each code is also the request code sent with its request, so the values must stay distinct.
     * The three location codes ask for the same permission pair but let a caller tell their
     * results apart.
     */
    public static final int USER_LOCATION = 0;
    public static final int READ_CONTACTS = 1;
    public static final int EXTERNAL_STORAGE = 2;
    public static final int CAMERA = 3;
    public static final int MAP_USER_LOCATION = 4;
	public static final int SEARCH_USER_LOCATION = 5;

    /**
     * Returns true only when every permission tied to the reason is granted. A code not listed
     * below returns false.
     */
    public static boolean grantedAccessTo(int reason, Context context) {
        switch (reason) {
            case USER_LOCATION:
                // Both location levels are needed, so a user who granted only coarse location
                // still gets false here.
                return checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) &&
                        checkPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
            case READ_CONTACTS:
                return checkPermission(context, Manifest.permission.READ_CONTACTS);
            case EXTERNAL_STORAGE:
                // This is the same comparison checkPermission makes, written out in full.
                return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED;
            case CAMERA:
                // The camera reason also needs permission to write external storage; either one
                // missing gives false.
                return checkPermission(context, Manifest.permission.CAMERA) &&
                        checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            case MAP_USER_LOCATION:
                return checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) &&
                        checkPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
			case SEARCH_USER_LOCATION:
				return checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) &&
						checkPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);

			default:
                return false;
        }
    }


    /**
     * The context must be an Activity, because it is cast for the request; any other context
     * throws ClassCastException once a known reason's permissions are missing. The call returns at
     * once without waiting for an answer, and an unknown reason does nothing.
     */
    public static void requestPermission(int reason, Context context) {

        switch (reason) {
            case USER_LOCATION:
                // Nothing is requested when every permission is already held, so no callback
                // arrives in that case.
                if (!grantedAccessTo(USER_LOCATION, context))
                    ActivityCompat.requestPermissions((Activity) context,
                            new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                            USER_LOCATION);
                break;
            case READ_CONTACTS:
                if (!grantedAccessTo(READ_CONTACTS, context))
                    ActivityCompat.requestPermissions((Activity) context,
                            new String[]{Manifest.permission.READ_CONTACTS},
                            READ_CONTACTS);
                break;
            case EXTERNAL_STORAGE:
                if (!grantedAccessTo(EXTERNAL_STORAGE, context))
                    ActivityCompat.requestPermissions((Activity) context,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            EXTERNAL_STORAGE);
                break;
            case CAMERA:
                // The grant results follow the order of this array: the first entry is for writing
                // storage and the second is for the camera.
                if (!grantedAccessTo(CAMERA, context))
                    ActivityCompat.requestPermissions((Activity) context,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                            CAMERA);
                break;

            case MAP_USER_LOCATION:
                if (!grantedAccessTo(MAP_USER_LOCATION, context))
					ActivityCompat.requestPermissions((Activity) context,
							new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
							MAP_USER_LOCATION);
                break;
			case SEARCH_USER_LOCATION:
				if (!grantedAccessTo(SEARCH_USER_LOCATION, context))
					ActivityCompat.requestPermissions((Activity) context,
							new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
							SEARCH_USER_LOCATION);
				break;
		}

    }

    /**
     * Also accepts results from any request, not just the camera one. An empty array returns false,
     * so a cancelled request with no results counts as not granted.
     */
    public static boolean isCameraPermissionGranted(int[] grantResults){
        if (grantResults.length == 0)
            return false;
        for(int result: grantResults)
            if(result != PackageManager.PERMISSION_GRANTED)
                return false;

        return true;
    }

    /**
     * Shared check used by most reasons: one permission, compared against PERMISSION_GRANTED.
     */
    private static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }


}
