/*
 * Renders one cell of the image picker: a border and a 1-based order badge when the item is
 * selected, a camera icon at adapter position 0 or the photo thumbnail elsewhere, and a barrier
 * over unselected cells once the selection is full. The click handler is installed once in the
 * constructor but reads the listener field that bind fills in. Each click therefore goes to the
 * most recently bound listener, with the position the holder has at click time.
 */
package com.obdatec.app.log.create.image.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.Rotate;
import com.obdatec.app.R;
import com.obdatec.app.common.image.PhotoFile;
import com.obdatec.app.log.create.image.ImageSelectionItem;
import com.obdatec.app.log.create.image.adapter.ImageSelectionAdapter.ImageItemInteractionListener;
import com.obdatec.app.utils.ImageRotationManager;

public class ImageSelectionViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "ImageSelectionVH";
    /**
     * Taken from itemView and used for the camera drawable and the rotated Glide load.
     */
    private final Context context;
    private final TextView annotationText;
    private final View selectionBorder;
    private final View fullBarrier;
    private final ImageView imageView;
    private ImageItemInteractionListener listener;
    private ImageSelectionItem selectionItem;

    public ImageSelectionViewHolder(@NonNull View itemView) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder is
                // being removed, and that value is passed on unchanged.
                listener.onImageItemSelected(getAdapterPosition());
            }
        });
        annotationText = itemView.findViewById(R.id.image_selector_annotation);
        selectionBorder = itemView.findViewById(R.id.image_selector_border);
        fullBarrier = itemView.findViewById(R.id.full_barrier);
        imageView = (ImageView) itemView.findViewById(R.id.imageView);
        context = itemView.getContext();
    }

    public void bind(@NonNull ImageItemInteractionListener listener, ImageSelectionItem imageItem, boolean isFull) {
        this.listener = listener;
        selectionItem = imageItem;
        setSelected(selectionItem.isSelected(), selectionItem.getSelectedPosition());
        // Position 0 is always shown as the camera entry with a centered plus-camera icon,
        // whatever photo its item holds.
        if (getAdapterPosition() == 0) {
            imageView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.icon_camera_with_plus));
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else {
            loadThumbnailIntoImageView();
        }
        // Example: isFull true and item unselected gives VISIBLE; isFull true and item selected,
        // or isFull false, gives INVISIBLE.
        int visibility = View.INVISIBLE;
        if (isFull && !selectionItem.isSelected()) {
            visibility = View.VISIBLE;
        }
        fullBarrier.setVisibility(visibility);
    }


    private void setSelected(boolean isSelected, int selectedPosition) {
        annotationText.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        selectionBorder.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        // The badge is one higher than the stored index, so the first picked image (index 0) reads
        // "1".
        if (isSelected)
            annotationText.setText(String.format("%s", selectedPosition + 1));
    }

    private void loadThumbnailIntoImageView() {
        // A non-null file id is taken as the sign that a cached thumbnail exists.
        Long fileId = selectionItem.getPhotoFile().getFileId();

        int neededRotation = ImageRotationManager.getNecessaryImageRotation(selectionItem.getPhotoFile().getOrientation());

        boolean hasCachedThumbnail = fileId != null;
        Uri thumbnailUri = selectionItem.getPhotoFile().getThumbnailUri();

        // The rotated thumbnail path needs both a file id and a thumbnail URI; if either is
        // missing, the full photo is loaded without rotation.
        if (hasCachedThumbnail && thumbnailUri != null) {
            loadRotatedBitmapThumbnailIntoImageView(neededRotation);
        } else {
            loadBitmapIntoImageView();
        }
    }

    /**
     * Loads the full photo URI with fitCenter and applies no rotation.
     */
    private void loadBitmapIntoImageView() {
        Uri uri = selectionItem.getPhotoFile().getPhotoUri();
        Glide.with(imageView.getContext()).load(uri)
            .fitCenter()
            .into(imageView);
    }

    /**
     * Glide's Rotate applies the angle that ImageRotationManager derived from the photo's stored
     * orientation, after fitCenter.
     */
    private void loadRotatedBitmapThumbnailIntoImageView(int neededRotation) {
        PhotoFile photoForRotation = selectionItem.getPhotoFile();

        Glide.with(context).load(photoForRotation.getThumbnailUri())
            .fitCenter()
            .transform(new Rotate(neededRotation))
            .into(imageView);
    }
}
