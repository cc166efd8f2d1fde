/*
 * Shows a two-item list dialog for the profile photo source and forwards the tapped item to the
 * listener given to setListener; Cancel just closes the dialog. The listener must be set after
 * newInstance and before a tap, and the fragment uses no arguments.
 */
package com.obdatec.app.welcome;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.obdatec.app.R;

/**
 * Asks whether a profile photo comes from the camera or from the gallery and tells the listener.
 */
public class SelectPhotoDialogFragment extends DialogFragment {

    /**
     * Index of the camera item in the list; any other index is treated as the gallery.
     */
    private static final int OPTION_CAMERA = 0;

    private OnOptionSelectListener listener;

    public static SelectPhotoDialogFragment newInstance() {
        return new SelectPhotoDialogFragment();
    }

    public void setListener(OnOptionSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Item order must match OPTION_CAMERA.
        CharSequence[] options = {getString(R.string.take_photo), getString(R.string.choose_from_gallery)};
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.profile_photo)
                .setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener is not kept across recreation; without one the choice is dropped.
                        if (listener == null) return;
                        // Item 0 calls takeCameraPicture; item 1, or any other index, calls
                        // selectGalleryPicture.
                        if (which == OPTION_CAMERA) {
                            listener.takeCameraPicture();
                        } else {
                            listener.selectGalleryPicture();
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    /**
     * Receives the user's choice, with one method per list item.
     */
    public interface OnOptionSelectListener {
        void takeCameraPicture();

        void selectGalleryPicture();
    }
}
