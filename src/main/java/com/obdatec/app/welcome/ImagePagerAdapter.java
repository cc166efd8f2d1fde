/*
 * Feeds a ViewPager with one page per list entry, each showing the entry's bitmap (second) under
 * its title (first). Each page view is both added to the container and returned as the page key,
 * so isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.obdatec.app.welcome;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.viewpager.widget.PagerAdapter;

import com.obdatec.app.R;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    private LayoutInflater layoutInflater;
    private List<Pair<String, Bitmap>> launchItems;

    public ImagePagerAdapter(Context context, List<Pair<String, Bitmap>> launchItems) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.launchItems = launchItems;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the view is added to the container explicitly below.
        final View view = layoutInflater.inflate(R.layout.launch_image_holder, container, false);

        final Pair<String, Bitmap> item =launchItems.get(position);


        ((ImageView)view.findViewById(R.id.launch_image)).setImageBitmap(item.second);
        ((TextView)view.findViewById(R.id.launch_title_text)).setText(item.first);

        container.addView(view);
        return view;
    }

    /**
     * The list is held by reference, so the count follows its current size.
     */
    @Override
    public int getCount() { return launchItems.size(); }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) { return view == object; }
}
