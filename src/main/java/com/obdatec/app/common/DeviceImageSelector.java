/*
 * Starts camera capture or gallery picking from whichever host was passed in, an activity or a
 * fragment. Both actions first check a permission through Permissions. When it is missing, they
 * request it and return without launching, so the caller must try again after the grant. Capture
 * and gallery saving go to a CameraHelper built on the host activity. Picker results come back to
 * the host with request code IMAGE_PICK_RESULT.
 */
package com.obdatec.app.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.obdatec.app.common.image.CameraHelper;
import com.obdatec.app.z.mike.data.utils.controllers.Permissions;

import java.io.IOException;

public class DeviceImageSelector {
    public static final int IMAGE_PICK_RESULT = 2;

    private Activity activity;
    private Fragment fragment;
    private CameraHelper cameraHelper;

    public DeviceImageSelector(Activity activity) {
        this.activity = activity;
        this.cameraHelper = new CameraHelper(activity);
    }

    public DeviceImageSelector(Fragment fragment){
        this.fragment = fragment;
        this.cameraHelper = new CameraHelper(fragment.getActivity());
    }

    public void launchCamera() throws IOException{
        if( ! Permissions.grantedAccessTo( 3, getCurrentContext() ) ){
            Permissions.requestPermission( 3, getCurrentContext() );
            return;
        }
        Runtime.getRuntime().gc();
        cameraHelper.dispatchTakePictureIntent();     
    }
    
    public void setOriginalExifData(){
    }



    public void pickPhotoFromDevice(){
        if( ! Permissions.grantedAccessTo( 2, getCurrentContext() ) ){
            Permissions.requestPermission( 2, getCurrentContext() );
            return;
        }

        Intent imagePickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
        imagePickerIntent.addCategory(Intent.CATEGORY_OPENABLE);
		imagePickerIntent.setType("image/*");

        // When no app can handle the picker intent, this returns quietly instead of letting
        // startActivityForResult throw ActivityNotFoundException.
        if (!isResolvable(imagePickerIntent)) return;

        // Only one of activity or fragment is set, depending on the constructor. Starting from the
        // fragment sends the result to the fragment's onActivityResult.
        if (activity == null) {
            fragment.startActivityForResult(imagePickerIntent, IMAGE_PICK_RESULT);
        } else {
            activity.startActivityForResult(imagePickerIntent, IMAGE_PICK_RESULT);
        }
    }

    public void addPictureToGallery(){
        cameraHelper.addPictureToGallery();
    }

    public String addPictureToGalleryAndReturnPath(){
        return cameraHelper.addPictureToGalleryAndReturnPath();
    }

    private boolean isResolvable(Intent intent) {
        return intent.resolveActivity(getCurrentContext().getPackageManager()) != null;
    }

    private Context getCurrentContext() {
        if (activity != null) {
            return activity;
        } else {
            // fragment.getContext returns null while the fragment is not attached to an activity.
            return fragment.getContext();
        }
    }

    public CameraHelper getCameraHelper(){
        return cameraHelper;
    }
}
