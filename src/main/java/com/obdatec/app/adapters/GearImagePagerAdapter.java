/*
 * Shows a gear item's images in a ViewPager, always with at least one page, and falls back to a
 * stock drawable when an image is missing. updateList swaps the list contents in place and forces
 * every page to be rebuilt.
 */
package com.obdatec.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.obdatec.app.R;

import java.util.List;

public class GearImagePagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<String> imageUrls;

    public GearImagePagerAdapter(Context context, List<String> images) {
        this.imageUrls = images;
        this.context = context;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // An empty list still reports one page, so position 0 gets a null URL; placeholder and
        // error are both missingimage, so that page shows missingimage.
        String imageUrl = imageUrls.size() > 0 ? imageUrls.get(position) : null;

        ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.gear_image_view, container, false);
        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.missingimage)
                .error(R.drawable.missingimage)
                .into((ImageView) layout.findViewById(R.id.gear_image_view));
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Zero URLs give one page, and three URLs give three pages.
        return Math.max(imageUrls.size(), 1);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so
        // updateList also refreshes pages already on screen.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public void updateList(List<String> imageUrls) {
        // The list from the constructor is changed in place, so it must be mutable and the
        // caller's copy changes too; passing that same list here would leave it empty after clear.
        this.imageUrls.clear();
        this.imageUrls.addAll(imageUrls);
        notifyDataSetChanged();
    }
}
