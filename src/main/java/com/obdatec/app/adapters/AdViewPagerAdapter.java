/*
 * Pages through an ad's media images in a ViewPager and turns a tap on any image into the action
 * for that ad's type. Each page is inflated from pager_item, and Glide loads the large version of
 * that media filename. The media list comes from setMedia, and the ad comes from the
 * ActivityLogModel given to the constructor. A tap on an existing-log ad opens the full-screen
 * photo viewer at the tapped index, while other types go through manageAdImageClicks to one
 * handler per type. Every handler that acts posts a click for the ad id through one lazily created
 * AdvertisementAPI that all handlers share.
 */
package com.obdatec.app.adapters;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.advertisements.Advertisement;
import com.obdatec.app.advertisements.AdvertisementAPI;
import com.obdatec.app.advertisements.VideoAdFragment;
import com.obdatec.app.common.UrlUpdater;
import com.obdatec.app.log.feed.FullPhotoActivity;
import com.obdatec.app.models.Media;
import com.obdatec.app.properties.PropertyDetailActivity;
import com.obdatec.app.z.mike.controllers.gear.GearDetailFragment;
import com.obdatec.app.z.mike.data.models.activitylog.ActivityLogModel;

import java.util.ArrayList;
import java.util.List;

public class AdViewPagerAdapter extends PagerAdapter {
    private static final String TAG = "AdViewPagerAdapter";

    private LayoutInflater mLayoutInflater;
    /**
     * Created by whichever click handler runs first and then reused for every later click from
     * this adapter.
     */
    private AdvertisementAPI advertisementAPI;

    private List<Media> media;
    private Context context;
    /**
     * Holds the ad whose type, id, endpoint, video id, gear and property id drive every tap, read
     * anew on each tap rather than cached.
     */
    private ActivityLogModel advertisementLog;

    public AdViewPagerAdapter(Context context, ActivityLogModel advertisementLog) {
        this.context = context;
        this.advertisementLog = advertisementLog;
        mLayoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Null until setMedia is called, so the pager reports no pages instead of failing.
        if (media == null) {
            return 0;
        } else {
            return media.size();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the inflated page itself as its key, so an identity check is
        // enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        @SuppressLint("InflateParams") View itemView = mLayoutInflater.inflate(R.layout.pager_item, container, false);
        PhotoView imageView = itemView.findViewById(R.id.imageView);
        // Requires setMedia to have supplied a list covering this position; getCount keeps
        // positions inside that range once it has.
        Glide.with(context).load(UrlUpdater.getLargeUrl(media.get(position).getFilename())).centerCrop().placeholder(R.color.log_item_background).into(imageView);
        container.addView(itemView);

        //listening to image click
        imageView.setOnClickListener(v -> {
            // The type is checked when the image is tapped, not when the page is built.
            if (advertisementLog.getAd().getType() == Advertisement.EXISTING_LOG){
                manageExistingLogAdImageClicks(container, position);
            } else {
                manageAdImageClicks();
            }
        });

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of pager_item to be a LinearLayout; any other root type would
        // throw ClassCastException.
        container.removeView((LinearLayout) object);
    }

    public void setMedia(List<Media> media) {
        // The list is stored as given, and the caller must call notifyDataSetChanged for the pager
        // to pick up a new list.
        this.media = media;
    }

    private void manageAdImageClicks() {
        // Types 2 and 8 both open the gear detail page. Type codes with no case here do nothing
        // on tap and post no click.
        switch (advertisementLog.getAd().getType()) {
            case Advertisement.EXTERNAL_LINK:
                handleExternalLinkClick();
                break;
            case Advertisement.GEAR:
                handleGearClick();
                break;
            case Advertisement.DEEP_LINK:
                handleDeeplinkClick();
                break;
            case Advertisement.VIDEO:
                handleVideoClick();
                break;
            case Advertisement.PROPERTY:
                handlePropertyClick(advertisementLog.getAd().getPropertyId());
                break;
            case Advertisement.CHROME:
                handleChomeLinkAdClick(advertisementLog);
                break;
            case Advertisement.GEAR_ALT:
                handleGearClick();
                break;
        }
    }

    private void manageExistingLogAdImageClicks(ViewGroup container, int position) {
        // Passes every filename, not only the tapped one, with currentPhoto as the start index; a
        // tap on the third of four images sends four names and 2.
        Intent photoIntent = new Intent(container.getContext(), FullPhotoActivity.class);
        ArrayList<String> photosUrlArrayList = new ArrayList<>();
        for (int i = 0; i < media.size(); i++) {
            photosUrlArrayList.add(media.get(i).getFilename());
        }
        photoIntent.putExtra("media", photosUrlArrayList);
        photoIntent.putExtra("currentPhoto", position);
        // Needed because the activity is started from the application context, which is not an
        // Activity and has no task of its own.
        photoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.getApplicationContext().startActivity(photoIntent);

        if (advertisementAPI == null) {
            advertisementAPI = new AdvertisementAPI();
        }
        // Here the click is posted after the viewer is started, while the other handlers post it
        // before navigating.
        advertisementAPI.postClick(String.valueOf(advertisementLog.getAd().getId()));
    }

    private void handleExternalLinkClick() {
        // A null ad or null endpoint makes the tap do nothing, and no click is posted.
        if ((advertisementLog.getAd() != null) && (advertisementLog.getAd().getEndpoint() != null)) {

            if (advertisementAPI == null) {
                advertisementAPI = new AdvertisementAPI();
            }
            advertisementAPI.postClick(String.valueOf(advertisementLog.getAd().getId()));

            launchWebBrowser(advertisementLog.getAd().getEndpoint());
        }
    }

    private void launchWebBrowser(String endpoint) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // Names Chrome's launcher activity explicitly, so the link goes to that app rather
            // than to whichever handler the system would pick.
            intent.setComponent(ComponentName.unflattenFromString("com.android.chrome/com.android.chrome.Main"));
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setData(Uri.parse(endpoint));
            // When no activity matches the explicit component, startActivity throws
            // ActivityNotFoundException and the catch retries with an implicit view intent.
            MainActivity.getMainActivity().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Chrome browser presumably not installed so allow user to choose instead
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(endpoint));
            MainActivity.getMainActivity().startActivity(intent);
        }
    }

    private void handleDeeplinkClick() {
        if ((advertisementLog.getAd() != null) && (advertisementLog.getAd().getEndpoint() != null)) {
            Log.i(TAG, "handleDeeplinkClick: " + advertisementLog.getAd().getEndpoint());

            if (advertisementAPI == null) {
                advertisementAPI = new AdvertisementAPI();
            }
            advertisementAPI.postClick(String.valueOf(advertisementLog.getAd().getId()));

            // The endpoint string is handed to MainActivity as is; which screen it leads to is
            // decided there.
            MainActivity.getMainActivity().performDeepLinkAction(advertisementLog.getAd().getEndpoint());
        }
    }

    private void handleVideoClick() {
        // Without a YouTube video id the tap does nothing, and no click is posted.
        if (advertisementLog.getAd().getYoutubeVideoId() != null) {
            if (advertisementAPI == null) {
                advertisementAPI = new AdvertisementAPI();
            }
            advertisementAPI.postClick(String.valueOf(advertisementLog.getAd().getId()));

            VideoAdFragment videoAdFragment = VideoAdFragment.newInstance(advertisementLog.getAd().getYoutubeVideoId());
            // The video is shown by pushing a fragment onto MainActivity's navigation controller,
            // not by starting an activity.
            MainActivity.getMainActivity().getNavController().pushFragment(videoAdFragment);
        }
    }

    private void handleChomeLinkAdClick(ActivityLogModel adLog) {
        // Unlike handleExternalLinkClick, this also skips an empty endpoint, and it opens the link
        // with a plain ACTION_VIEW intent that names no browser.
        if (adLog.getAd().getEndpoint() != null && !adLog.getAd().getEndpoint().equalsIgnoreCase("")) {

            if (advertisementAPI == null) {
                advertisementAPI = new AdvertisementAPI();
            }
            advertisementAPI.postClick(String.valueOf(adLog.getAd().getId()));

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(adLog.getAd().getEndpoint()));
            MainActivity.getMainActivity().startActivity(intent);
        }
    }

    private void handleGearClick() {
        if (advertisementAPI == null) {
            advertisementAPI = new AdvertisementAPI();
        }
        advertisementAPI.postClick(String.valueOf(advertisementLog.getAd().getId()));

        // No null check is made here, so the ad must carry a gear object; that object and its slug
        // are both passed to the detail fragment.
        GearDetailFragment detail = (GearDetailFragment) GearDetailFragment.getInstance(advertisementLog.getAd().getGear(), advertisementLog.getAd().getGear().getSlug(), 0);
        MainActivity.getMainActivity().getNavController().pushFragment(detail);
    }

    private void handlePropertyClick(String propertyId) {
        if (advertisementAPI == null) {
            advertisementAPI = new AdvertisementAPI();
        }
        // The click is posted before the detail screen opens, whatever propertyId holds.
        advertisementAPI.postClick(String.valueOf(advertisementLog.getAd().getId()));

        //go to detail page
        Intent i = new Intent(context, PropertyDetailActivity.class);
        i.putExtra("property_id", propertyId);
        // view_source is fixed to log_feed for every property ad opened from this adapter.
        i.putExtra("view_source", "log_feed");
        MainActivity.getMainActivity().startActivity(i);
    }
}
