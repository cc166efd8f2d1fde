/*
 * One cell of the image grid: a photo file, or none for the camera tile, plus the cell's place in
 * the pick order, where -1 means not picked.
 */
package com.obdatec.app.log.create.image;

import com.obdatec.app.common.image.PhotoFile;

public class ImageSelectionItem {
    private PhotoFile mPhotoFile;
    private boolean mSelected;
    private int mSelectedPosition;

    private ImageSelectionItem(PhotoFile photoFile) {
        mPhotoFile = photoFile;
        // mSelected already defaults to false, which matches -1.
        mSelectedPosition = -1; // Not selected
    }

    public static ImageSelectionItem create(PhotoFile photoFile) {
        return new ImageSelectionItem(photoFile);
    }

    public static ImageSelectionItem createFirstItem() {
        return new ImageSelectionItem(null);
    }


    public boolean isSelected() {
        return mSelected;
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public void setSelectedPosition(int position) {
        // The selected flag is derived from the position, so any value of 0 or more marks the item
        // picked and -1 clears it.
        mSelected = (position >= 0);
        mSelectedPosition = position;
    }

    public PhotoFile getPhotoFile() {
        return mPhotoFile;
    }
}
