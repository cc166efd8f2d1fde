/*
 * Pages through images in a ViewPager, drawn either from property photos or from media entries,
 * and opens the full-screen photo viewer at the tapped page. setMedia and setPhotos only store
 * their lists. The page count always comes from media, while each page's image comes from
 * propertyPhotos whenever that list is set. Every tap sends all media filenames and the tapped
 * index to FullPhotoActivity.
 */
package com.obdatec.app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.obdatec.app.R;
import com.obdatec.app.common.UrlUpdater;
import com.obdatec.app.log.feed.FullPhotoActivity;
import com.obdatec.app.models.Media;
import com.obdatec.app.properties.PropertyPhoto;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private LayoutInflater mLayoutInflater;

    private List<Media> media;
    /**
     * Stays null unless setPhotos is called; once set, it takes priority over media for the
     * images.
     */
    private List<PropertyPhoto> propertyPhotos = null;
    private Context context;

    public ViewPagerAdapter(Context context) {
        this.context = context;
        mLayoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Pages are counted from media alone, so when photos are used, media must also be set and
        // propertyPhotos must hold at least as many entries.
        if (media == null) {
            return 0;
        } else {
            return media.size();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        @SuppressLint("InflateParams") View itemView = mLayoutInflater.inflate(R.layout.pager_item, container, false);
        ImageView imageView = itemView.findViewById(R.id.imageView);

        // With five media entries and five photos set, page 2 shows the large URL of the third
        // photo, not of the third media file.
        if (propertyPhotos != null) {
            Glide.with(context).load(UrlUpdater.getLargeUrl(propertyPhotos.get(position).getUrl())).centerCrop().placeholder(R.color.log_item_background).into(imageView);
        } else if (media != null) {
            Glide.with(context).load(UrlUpdater.getLargeUrl(media.get(position).getFilename())).centerCrop().placeholder(R.color.log_item_background).into(imageView);
        }
        container.addView(itemView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent photoIntent = new Intent(container.getContext(), FullPhotoActivity.class);
                ArrayList<String> photosUrlArrayList = new ArrayList<>();
                // The viewer list is built from media filenames on every tap, even when the page
                // showed a property photo, so media must be non-null here.
                for (int i = 0; i < media.size(); i++) {
                    photosUrlArrayList.add(media.get(i).getFilename());
                }
                photoIntent.putExtra("media", photosUrlArrayList);
                photoIntent.putExtra("currentPhoto", position);
                // Required because the viewer is started from the application context, which is
                // not an Activity and has no task of its own.
                photoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(photoIntent);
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

    //Custom methods to bind media list to pager
    public void setMedia(List<Media> media) {
        this.media = media;
    }
    public void setPhotos(List<PropertyPhoto> propertyPhotos) {
        this.propertyPhotos = propertyPhotos;
    }
}
