/*
 * Shows an ImageCollectionDetail's photos as a horizontal row of items inside the details list.
 * The constructor sets up the nested RecyclerView's spacing and layout once. Each bind does three
 * things in order: installs a fresh ImageCollectionAdapter over this holder's own photo list,
 * refills that list from the detail, and notifies the adapter.
 */
package com.obdatec.app.log.create.detail.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.R;
import com.obdatec.app.common.image.PhotoFile;
import com.obdatec.app.log.create.detail.OnDetailListener;
import com.obdatec.app.log.create.detail.model.Detail;
import com.obdatec.app.log.create.detail.model.ImageCollectionDetail;

import java.util.ArrayList;
import java.util.List;

public class ImageCollectionDetailViewHolder extends DetailViewHolder {

    /**
     * Owned by this holder and handed by reference to every adapter it creates, so refilling it
     * changes what the adapter shows. 5 is only the initial capacity.
     */
    private final List<PhotoFile> imageLocations = new ArrayList<>(5);
    private final RecyclerView imageRecyclerView;
    private ImageCollectionAdapter adapter;

    public ImageCollectionDetailViewHolder(@NonNull final View view) {
        super(view);
        this.imageRecyclerView = view.findViewById(R.id.image_collection_recycler_view);
        this.imageRecyclerView.addItemDecoration(new ImageCollectionDecoration());
        this.imageRecyclerView.setLayoutManager(new LinearLayoutManager(
                this.imageRecyclerView.getContext(), RecyclerView.HORIZONTAL, false));
        this.imageRecyclerView.setAdapter(this.adapter);
    }

    @Override
    public void bind(final Detail detail, final OnDetailListener detailsListener) {
        super.bind(detail, detailsListener);
        final ImageCollectionDetail imageCollectionDetail = (ImageCollectionDetail) detail;

        // A new adapter per bind picks up the current listener. Passing false to swapAdapter keeps
        // the existing item views instead of removing and recycling them all at once.
        this.adapter = new ImageCollectionAdapter(imageLocations, detailsListener);
        this.imageRecyclerView.swapAdapter(this.adapter, false);

        // The list is refilled after the swap, and notifyDataSetChanged then makes the adapter
        // reread the same list object.
        this.imageLocations.clear();
        this.imageLocations.addAll(imageCollectionDetail.getPhotoFiles());

        this.adapter.notifyDataSetChanged();
    }
}
