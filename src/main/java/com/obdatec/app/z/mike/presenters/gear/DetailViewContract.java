/*
 * Lists what a gear detail screen offers its presenter: showing details, reviews, cart count and
 * image progress; switching loading and error states; launching intents or fragments; writing
 * reviews; and reporting the selected variant.
 */
package com.obdatec.app.z.mike.presenters.gear;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.obdatec.app.z.mike.data.models.gear.Gear;
import com.obdatec.app.z.mike.data.models.gear.GearReview;

import java.util.List;

public interface DetailViewContract {
    void showGearDetails(Gear gear);

    void updateImageProgress(int index, int size);

    void showGearReviews(List<GearReview> gearReviews);

    void showCartCount(int cartCount);

    void startActivity(Intent intent);

    void showFragment(Fragment fragment);

    void showApiError(String error);

    int getSelectedVariant();

    void showLoadingView();

    void showErrorView();

    void scrollToReviews();

    void createLog(Gear gear);

    void showWriteReview(Gear gear);
}
