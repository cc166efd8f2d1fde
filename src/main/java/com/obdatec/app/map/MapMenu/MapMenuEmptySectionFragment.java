/*
 * Shows a placeholder for an empty map-menu section, choosing the favorites or active-layers image
 * and text from the int stored under EMPTY_SECTION in the fragment arguments. onCreateView
 * inflates the layout, looks up the four views, reads the section, then setUpViews fills them and
 * wires the button. The button forwards presses to the listener set through
 * setEmptyMenuSectionListener, which is read at click time, so it may be set before or after the
 * view is created.
 */
package com.obdatec.app.map.MapMenu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.obdatec.app.R;
import com.obdatec.app.z.mike.views.button.AppFontButton;
import com.obdatec.app.z.mike.views.textview.AppFontTextView;

public class MapMenuEmptySectionFragment extends Fragment {

    private View mainView;

    private ImageView imageView;
    private AppFontTextView titleTextView;
    private AppFontTextView bodyTextView;
    private AppFontButton emptySectionButton;

    public static final String EMPTY_SECTION = "empty_section";

    /**
     * These are the section ids passed as the EMPTY_SECTION argument. Only the favorites value is
     * tested, so any other int, including 12, shows the active-layers content.
     */
    public static final int MAP_MENU_ACTIVE_SECTION = 12;
    public static final int MAP_MENU_FAVORITES_SECTION = 11;

    private int emptySection;

    public interface EmptyMenuSectionInterface {
        void onViewMapLayersButtonPressed();
    }

    private EmptyMenuSectionInterface listener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_layers_empty_section, container, false);

        imageView = mainView.findViewById(R.id.empty_section_image_view);
        titleTextView = mainView.findViewById(R.id.empty_section_title_text_view);
        bodyTextView = mainView.findViewById(R.id.empty_section_body_text_view);
        emptySectionButton = mainView.findViewById(R.id.empty_section_button);


        // A missing key falls back to the favorites section, so an argument bundle without
        // EMPTY_SECTION shows the favorites placeholder.
        emptySection = getArguments().getInt(EMPTY_SECTION, MAP_MENU_FAVORITES_SECTION);

        setUpViews();




        return mainView;
    }

    private void setUpViews() {
        if(emptySection == MAP_MENU_FAVORITES_SECTION) {
            Glide.with(getContext()).load(R.drawable.favorite_map_layer_empty).fitCenter().into(imageView);
            titleTextView.setText(R.string.no_favorite_layers);
            bodyTextView.setText(R.string.empty_favorite_layers_section_body);

        } else {
            Glide.with(getContext()).load(R.drawable.active_map_layer_empty).fitCenter().into(imageView);
            titleTextView.setText(R.string.no_active_layers);
            bodyTextView.setText(R.string.empty_active_layers_section_body);
        }

        emptySectionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Presses are dropped while no listener is set.
                if(listener != null) {
                    listener.onViewMapLayersButtonPressed();
                }
            }
        });

    }

    public void setEmptyMenuSectionListener(EmptyMenuSectionInterface listener) {
        this.listener = listener;
    }
}
