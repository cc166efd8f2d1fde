/*
 * Shows three privacy rows from a PrivacyDetail: photos, notes and location. Each row has a title,
 * a subtitle saying whether the setting is allowed, and a button that is activated when the
 * setting is not shared. The constructor tints the three icons once. Each bind stores the detail
 * and rewires every row. A click on a row or its button flips that setting in the detail and
 * refreshes the button and subtitle in place, without calling the listener.
 */
package com.obdatec.app.log.create.detail.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obdatec.app.R;
import com.obdatec.app.common.DrawableTinter;
import com.obdatec.app.log.create.detail.OnDetailListener;
import com.obdatec.app.log.create.detail.model.Detail;
import com.obdatec.app.log.create.detail.model.PrivacyDetail;

public class PrivacyDetailViewHolder extends DetailViewHolder {

    private final View view;
    private final View photoSettingLayout;
    private final View notesSettingLayout;
    private final View locationSettingLayout;
    /**
     * Assigned before the setupIconImage calls, which read it to tint the icons.
     */
    private Context context;
    /**
     * Set by bind before any setupChildView call. Click listeners read this field at click time,
     * so after a rebind they act on the newly bound detail.
     */
    private PrivacyDetail privacyDetail;
    private TextView photoSettingDescription;
    private TextView notesSettingDescription;

    public PrivacyDetailViewHolder(@NonNull final View view) {
        super(view);

        this.view = view;
        this.view.setFocusable(false);

        this.context = this.view.getContext();
        this.photoSettingLayout = this.view.findViewById(R.id.photo_privacy_layout);
        this.notesSettingLayout = this.view.findViewById(R.id.notes_privacy_layout);
        this.locationSettingLayout = this.view.findViewById(R.id.location_privacy_layout);

        this.setupIconImage(this.photoSettingLayout, R.drawable.icon_photo);
        this.setupIconImage(this.notesSettingLayout, R.drawable.icon_pencil);
        this.setupIconImage(this.locationSettingLayout, R.drawable.icon_location);
    }

    private void setupIconImage(final View view, final int drawableId) {
        final Drawable icon = DrawableTinter.tintDrawable(this.context, drawableId, R.color.light_text);
        final ImageView iconImage = view.findViewById(R.id.detail_icon_image);
        iconImage.setImageDrawable(icon);
    }

    /**
     * Each setting layout has the same child ids, so the lookups are scoped to settingLayout.
     */
    private void setupChildView(final View settingLayout, final int privacySetting) {

        final TextView titleText = settingLayout.findViewById(R.id.detail_title_text);
        final TextView subtitle = settingLayout.findViewById(R.id.detail_subtitle_text);
        final ImageButton imageButton = settingLayout.findViewById(R.id.detail_action_icon_image);

        final boolean shared = this.privacyDetail.isShared(privacySetting);
        titleText.setText(this.getSettingIdStringTitle(privacySetting));
        subtitle.setText(getSubtitleText(privacySetting, shared));
        imageButton.setImageResource(R.drawable.privacy_drawable);
        // Activated means not shared: shared true leaves the button not activated.
        imageButton.setActivated(!shared);

        // For example, with shared true a click calls setShared with false. It then activates the
        // button and switches the subtitle to the disallowed text.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current value is read from the model rather than from the captured shared
                // flag, so repeated clicks alternate.
                final boolean newShared = !privacyDetail.isShared(privacySetting);
                privacyDetail.setShared(privacySetting, newShared);
                imageButton.setActivated(!newShared);
                subtitle.setText(getSubtitleText(privacySetting, newShared));
            }
        };

        // The same listener goes on the button and the whole row, so either one toggles the
        // setting.
        imageButton.setOnClickListener(clickListener);
        settingLayout.setOnClickListener(clickListener);
    }

    @Override
    public void bind(Detail detail, OnDetailListener detailsListener) {
        super.bind(detail, detailsListener);
        this.privacyDetail = (PrivacyDetail) detail;

        // setting ids: 0 photos, 1 notes, 2 location
        this.setupChildView(this.photoSettingLayout, 0);
        this.setupChildView(this.notesSettingLayout, 1);
        this.setupChildView(this.locationSettingLayout, 2);

        this.view.setVisibility(View.GONE);
    }

    /**
     * For example, setting 1 with shared true formats privacy_setting_allowed with the
     * privacy_notes string as its argument.
     */
    private String getSubtitleText(final int settingId, boolean shared) {
        final String settingName = this.context.getString(this.getSettingIdString(settingId));
        final int stringAllowed = this.getStringAllowed(shared);
        return this.context.getString(stringAllowed, settingName);
    }

    /**
     * Ids other than 0, 1 or 2 give 0, which is not a string resource; bind passes only those
     * three.
     */
    private int getSettingIdString(final int settingId) {
        if (settingId == 1) {
            return R.string.privacy_notes;
        } else if (settingId == 2) {
            return R.string.privacy_location;
        } else if (settingId == 0) {
            return R.string.privacy_photos;
        }
        return 0;
    }

    /**
     * This uses the same id mapping as getSettingIdString, but returns the row title strings.
     */
    private int getSettingIdStringTitle(final int settingId) {
        if (settingId == 1) {
            return R.string.privacy_notes_title;
        } else if (settingId == 2) {
            return R.string.privacy_location_title;
        } else if (settingId == 0) {
            return R.string.privacy_photos_title;
        }
        return 0;
    }


    /**
     * Picks the format string that takes the setting name as its argument.
     */
    private int getStringAllowed(final boolean isAllowed) {
        if (isAllowed) {
            return R.string.privacy_setting_allowed;
        }

        return R.string.privacy_setting_disallowed;
    }
}
