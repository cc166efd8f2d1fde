/*
 * Binds a list of PhotoFile entries to image items, each with a remove button. The adapter keeps
 * the list reference it was given, not a copy, so a caller can refill that list and then notify
 * the adapter. Each view holder loads its image with Glide. Photos that have a server file id and
 * a thumbnail URI load that thumbnail rotated to match the photo's orientation. Any other photo
 * loads its own URI at a fixed decode size. A remove click is reported to the OnDetailListener
 * with the item's current adapter position.
 */
package com.obdatec.app.log.create.detail.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.Rotate;
import com.obdatec.app.R;
import com.obdatec.app.common.image.PhotoFile;
import com.obdatec.app.log.create.IconRemoveDrawable;
import com.obdatec.app.log.create.detail.OnDetailListener;
import com.obdatec.app.utils.ImageRotationManager;

import java.util.List;

public class ImageCollectionAdapter extends RecyclerView.Adapter<ImageCollectionAdapter.ImageLocationViewHolder> {
    /**
     * This is shared by reference with the caller, and getItemCount reads its current size on
     * every call.
     */
    private final List<PhotoFile> imageLocations;
    private final OnDetailListener listener;

    public ImageCollectionAdapter(final List<PhotoFile> listOfPhotoFiles, final OnDetailListener detailListener) {
        this.listener = detailListener;
        this.imageLocations = listOfPhotoFiles;

    }

    @NonNull
    @Override
    public ImageLocationViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.image_collection_inner_item, parent, false);
        return new ImageLocationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ImageLocationViewHolder holder, final int position) {
        // Every holder gets the single listener passed to the adapter.
        holder.bind(imageLocations.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return this.imageLocations.size();
    }

    class ImageLocationViewHolder extends RecyclerView.ViewHolder {
        private static final String TAG = "ImageLocationVH";
        private final View view;
        private final Context context;
        private final ImageView imageView;
        private final ImageButton removeImageButton;
        private final Drawable removeIcon;

        ImageLocationViewHolder(@NonNull final View view) {
            super(view);
            this.view = view;
            this.context = this.view.getContext();
            this.imageView = this.view.findViewById(R.id.file_image);
            this.removeImageButton = this.view.findViewById(R.id.file_remove_image_button);
            // The remove icon is built once per holder and reused across binds.
            this.removeIcon = new IconRemoveDrawable(this.context);
            this.removeImageButton.setImageDrawable(removeIcon);
        }

        void bind(final PhotoFile photoFile, final OnDetailListener listener) {
            // The rotation is only applied in the server-thumbnail branch of
            // loadThumbnailIntoImageView.
            final int rotation = ImageRotationManager.getNecessaryImageRotation(photoFile.getOrientation());
            this.loadThumbnailIntoImageView(photoFile, rotation);

            // A new listener replaces the old one on each bind. It reads getAdapterPosition at
            // click time rather than capturing the bound position, so the index stays correct
            // after earlier items are removed. It can be RecyclerView.NO_POSITION while a layout
            // is pending.
            this.removeImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.removeImageCollectionItem(getAdapterPosition());
                }
            });
        }

        private void loadThumbnailIntoImageView(final PhotoFile photoFile, final int rotation) {


            final Context context = this.imageView.getContext();
            // A file id marks a photo that is already stored on the server.
            final boolean fromServer = photoFile.getFileId() != null;

            final Uri photoUri = photoFile.getPhotoUri();
            final Uri thumbnailUri = photoFile.getThumbnailUri();

            // For example, a photo with a file id but a null thumbnail URI falls to the else
            // branch. There it is loaded from its photo URI at a 500 by 218 pixel decode size,
            // with no rotation.
            if (fromServer && thumbnailUri != null) {
                Glide.with(context)
                    .load(thumbnailUri)
                    .transform(new Rotate(rotation))
                    .into(this.imageView);
            } else {
                Glide.with(context)
                    .load(photoUri)
                    .override(500, 218)
                    .into(this.imageView);
                // photoUri must be non-null in this branch, since toString is called on it.
                Log.i(TAG, photoUri.toString());
            }
        }
    }
}
