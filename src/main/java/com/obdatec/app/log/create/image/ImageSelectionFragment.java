/*
 * Shows a grid whose first cell is a camera tile and whose other cells are device photos, and lets
 * the user pick up to five photos in order. selectedPositions holds the grid indexes of the picked
 * items in pick order. Each picked ImageSelectionItem stores its own place in that list, and the
 * handlers keep the two in step when picks change or a new camera photo is inserted at index 1.
 * The list is created in onResume, so selection handling depends on onResume having run. The host
 * activity must implement OnImageSelectionListener, which receives next or skip button text as the
 * selection changes.
 */
package com.obdatec.app.log.create.image;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.R;
import com.obdatec.app.common.image.CameraHelper;
import com.obdatec.app.common.image.ImageFileLocator;
import com.obdatec.app.common.image.PhotoFile;
import com.obdatec.app.log.create.image.adapter.ImageSelectionAdapter;
import com.obdatec.app.tracking.EventBuilder;
import com.obdatec.app.z.mike.data.utils.controllers.Permissions;
import com.obdatec.app.z.mike.views.button.AppFontButton;

import java.util.ArrayList;
import java.util.List;

public class ImageSelectionFragment extends Fragment {

    private static final String TAG = "ImageSelectionFragment";
    /**
     * Column count of the grid; ImageGridPaddingDecoration assumes the same three columns.
     */
    private static final int SPAN_COUNT = 3;

    private OnImageSelectionListener listener;
    private List<ImageSelectionItem> imageSelectionItems;
    private CameraHelper cameraHelper;

    protected ImageSelectionAdapter imageRecyclerViewAdapter;
    protected RecyclerView recyclerView;

    private View allowAccessView;
    private AppFontButton allowAccessButton;

    /**
     * Grid indexes of the picked items in pick order, at most five.
     */
    private List<Integer> selectedPositions;

    public static ImageSelectionFragment newInstance() {
        ImageSelectionFragment imageSelectionFragment = new ImageSelectionFragment();
        imageSelectionFragment.setArguments(new Bundle());

        return imageSelectionFragment;
    }

    public ImageSelectionFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement the listener.
        listener = (OnImageSelectionListener) context;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cameraHelper = new CameraHelper(getActivity());
        EventBuilder.createAnalyticsEvent("activitylog_create_media_view").sendEvent();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                             Bundle savedInstanceState) {
        // The order matters: the item list must exist before the adapter wraps it, and the adapter
        // must exist before checkExternalStorageAccess loads photos and notifies it.
        View view = setUpViews(layoutInflater, viewGroup);
        setUpImageSelectionItems();
        setUpRecyclerView();
        setImageRecyclerViewAdapter();
        setAllowAccessButtonOnClickListener();
        checkExternalStorageAccess();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        recyclerView.setAdapter(imageRecyclerViewAdapter);
        // Created only when absent, so picks survive the fragment leaving and returning while the
        // field keeps its list.
        setUpSelectedPositionsArray();
        // Renumbers the markers of the picked items from their pick order, and the next pass
        // clears the marker on every item not in the list.
        resetSelectedPositions();
        setImageSelectionItemsSelectedPositions();

        imageRecyclerViewAdapter.setImageSelectionFull(isSelectionFull());
        imageRecyclerViewAdapter.notifyDataSetChanged();

        updateSelectedToolbar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private View setUpViews(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.fragment_image_selection, viewGroup, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        allowAccessView = view.findViewById(R.id.image_selection_layout);
        allowAccessButton = view.findViewById(R.id.service_button);
        return view;
    }

    private void setUpImageSelectionItems() {
        imageSelectionItems = new ArrayList<>();
        // Index 0 is the camera tile and has no photo file; real photos start at index 1.
        imageSelectionItems.add(ImageSelectionItem.createFirstItem());
    }

    private void setUpRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), SPAN_COUNT);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new ImageGridPaddingDecoration());
    }

    private void setImageRecyclerViewAdapter() {
        imageRecyclerViewAdapter = new ImageSelectionAdapter(imageSelectionItems);
        imageRecyclerViewAdapter.setImageItemInteractionListener(getImageItemInteractionListener());
    }

    private void setAllowAccessButtonOnClickListener() {
        allowAccessButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleStorageIntent();
            }
        });
    }

    private ImageSelectionAdapter.ImageItemInteractionListener getImageItemInteractionListener() {
        return new ImageSelectionAdapter.ImageItemInteractionListener() {
            @Override
            public void onImageItemSelected(int position) {
                // Tapping the camera tile does nothing once five photos are picked; taps on photos
                // toggle their selection.
                if (position == 0 && selectedPositions.size() < 5) {
                    handleCameraIntent();
                } else if (position > 0) {
                    handleImageSelection(position);
                }
            }
        };
    }

    private void handleImageSelection(int position) {
        // A picked item is removed from the selection; otherwise it is added if room remains. The
        // adapter is then told whether the five-photo cap is reached.
        if (imageSelectionItems.get(position).isSelected()) {
            findAndRemoveSelectedPosition(position);
        } else {
            putInSelectedPositions(position);
        }

        imageRecyclerViewAdapter.setImageSelectionFull(isSelectionFull());
        imageRecyclerViewAdapter.notifyDataSetChanged();
    }

    private void showFileRecyclerView() {
        refreshPhotoFiles();
        allowAccessView.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    public void handleStorageIntent() {
        // 2 is the storage permission
        boolean isGrantedStorageAccess = Permissions.grantedAccessTo(2, getContext());

        // Without access, a permission request is made and the grid stays hidden.
        if (isGrantedStorageAccess)
            showFileRecyclerView();
        else
            Permissions.requestPermission(2, getContext());
    }


    private void handleCameraIntent() {
        // 3 is the camera permission
        boolean isGrantedCameraAccess = Permissions.grantedAccessTo(3, getContext());

        if (isGrantedCameraAccess)
            takePicture();
        else
            Permissions.requestPermission(3, getContext());
    }

    private void putInSelectedPositions(int position) {
        // Appends to the end of the pick order, and the item's marker is its index in the list, so
        // the third pick gets 2; a sixth pick is ignored.
        if (selectedPositions.size() < 5) {
            selectedPositions.add(position);
            updateSelectedPosition(position, selectedPositions.size() - 1);
            updateSelectedToolbar();
        }
    }

    private void findAndRemoveSelectedPosition(int position) {
        // Finds where the grid index sits in the pick order, then removes that entry.
        for (int i = 0; i < selectedPositions.size(); i++) {
            if (position == selectedPositions.get(i)) {
                removeSelectedPosition(position, i);
                break;
            }
        }
    }

    private void removeSelectedPosition(int position, int selectedPositionsIndex) {
        int selectedPosition = selectedPositionsIndex;

        if (selectedPosition != -1) {
            // Place back selected items in their positions
            for (int i = selectedPosition + 1; i < selectedPositions.size(); i++) {
                int selectedItemPosition = selectedPositions.get(i);
                updateSelectedPosition(selectedItemPosition, i - 1);
            }
        }

        updateSelectedPosition(position, -1);
        // selectedPosition is a primitive int, so this removes by list index, not by Integer
        // value.
        selectedPositions.remove(selectedPosition);
        updateSelectedToolbar();
    }

    private void updateSelectedPosition(int itemPosition, int selectedPosition) {
        // Out-of-range indexes find no item and are skipped; set writes the same object back.
        ImageSelectionItem imageSelectionItem = getSelectedItem(itemPosition);

        if (imageSelectionItem != null) {
            imageSelectionItem.setSelectedPosition(selectedPosition);
            imageSelectionItems.set(itemPosition, imageSelectionItem);
        }
    }

    /**
     * Returns null instead of throwing when the index is outside the item list.
     */
    private ImageSelectionItem getSelectedItem(int itemPosition) {
        ImageSelectionItem imageSelectionItem = null;
        try {
            imageSelectionItem = imageSelectionItems.get(itemPosition);
        } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
        }
        return imageSelectionItem;
    }

    /**
     * Appends every located photo after the existing items without clearing them; onCreateView
     * reaches it only after resetting the list to the camera tile alone.
     */
    public void refreshPhotoFiles() {
        List<PhotoFile> photoFileList = new ArrayList<>();
        ImageFileLocator fileLocator = new ImageFileLocator();
        photoFileList.addAll(fileLocator.getPhotoFiles(getContext()));

        for (PhotoFile photoFile : photoFileList) {
            imageSelectionItems.add(ImageSelectionItem.create(photoFile));
        }

        imageRecyclerViewAdapter.notifyDataSetChanged();
    }

    private void updateSelectedToolbar() {
        // The button reads next when at least one photo is picked and skip otherwise.
        listener.setNextButtonText(getString(selectedPositions.size() > 0 ? R.string.next : R.string.skip));

        updateSelectedTitle();
    }
    private void updateSelectedTitle() {
        if (selectedPositions.size() < 1) {
            getActivity().setTitle(getString(R.string.add_photos));
        } else {
            // The title shows the pick count, so three picks fill the format string with 3.
            getActivity().setTitle(getString(R.string.num_of_photos, selectedPositions.size()));
        }
    }

    private void checkExternalStorageAccess() {
        boolean isGrantedStorageAccess = Permissions.grantedAccessTo(2, getContext());
        if (isGrantedStorageAccess)
            showFileRecyclerView();
    }

    private void setUpSelectedPositionsArray() {
        if (selectedPositions == null) {
            selectedPositions = new ArrayList<>(5);
        }
    }

    private void resetSelectedPositions() {
        for (int i = 0; i < selectedPositions.size(); i++) {
            updateSelectedPosition(selectedPositions.get(i), i);
        }
    }

    private void setImageSelectionItemsSelectedPositions() {
        for (int i = 0; i < imageSelectionItems.size(); i++) {
            // Any item whose index is not in selectedPositions is marked unpicked.
            if (selectedPositions.indexOf(i) < 0) {
                imageSelectionItems.get(i).setSelectedPosition(-1);
            }
        }
    }


    /**
     * Runs after the camera returns: it copies EXIF data, adds the picture to the gallery, inserts
     * it right after the camera tile, then refreshes the cap state and the title.
     */
    public void refreshWithNewPhoto() {
        cameraHelper.setOriginalExifData();
        cameraHelper.addPictureToGallery();

        addNewPhotoToSelectedItems();
        imageRecyclerViewAdapter.notifyItemInserted(1);
        imageRecyclerViewAdapter.setImageSelectionFull(isSelectionFull());
        updateSelectedTitle();
    }

    private void addNewPhotoToSelectedItems() {
        String photoPath = cameraHelper.getNewPhotoPath();
        if (photoPath != null) {
            // Inserting at index 1 moves every existing photo down one place, so each stored grid
            // index shifts too; picks [3, 1] become [4, 2], while the pick order and the item
            // markers stay as they are.
            for (int i = 0; i < selectedPositions.size(); i++) {
                Integer selectedPosition = selectedPositions.get(i) + 1;
                selectedPositions.set(i, selectedPosition);
            }
            // The new photo is inserted unpicked, built from the new path.
            imageSelectionItems.add(1, ImageSelectionItem.create(new PhotoFile(photoPath, null)));
        }
    }

    public ArrayList<PhotoFile> getPhotoFiles(){
        // Follows pick order, so the first photo picked comes first.
        ArrayList<PhotoFile> photoFiles = new ArrayList<>(selectedPositions.size());
        for (Integer i :  selectedPositions) {
            photoFiles.add(imageSelectionItems.get(i).getPhotoFile());
        }
        return photoFiles;
    }

    public void takePicture() {
        cameraHelper.dispatchTakePictureIntent();
    }

    private boolean isSelectionFull() {
        // The cap of five picks is the same limit checked in putInSelectedPositions and on the
        // camera tap.
        return selectedPositions.size() == 5;
    }

    public interface OnImageSelectionListener{
        void setNextButtonText(String text);
    }
}
