/*
 * Lists a map feature's properties as name and value rows and makes any row named "phone", in any
 * letter case, dial its value. Dialing goes through managePhoneCall: with CALL_PHONE granted it
 * starts an ACTION_CALL intent for a tel: URI, otherwise it asks the main activity for that
 * permission using request code 1. onPhonePermissionGranted then retries with the stored number
 * once the grant is reported.
 */
package com.obdatec.app.map.MapMenu;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.map.PhonePermissionListener;
import com.obdatec.app.z.mike.views.textview.AppFontTextView;

import java.util.List;

public class MapLayersBottomSheetAdapter extends RecyclerView.Adapter<MapLayersBottomSheetAdapter.ViewHolder> implements PhonePermissionListener {

    List<sMapMenu.FeatureProperty> properties;
    /**
     * Request code passed to requestPermissions, so the permission result can be matched back to
     * this request.
     */
    public static final int CALL_PHONE_PERMISSION = 1;
    /**
     * Set from the parent on each onCreateViewHolder and used for the link color, the permission
     * check and starting the call.
     */
    private Context context;
    /**
     * Holds the phone value from the most recent bind of a phone row; taps and the retry after a
     * grant dial this field, not the tapped row's own text.
     */
    private String phoneNumber;

    public MapLayersBottomSheetAdapter(List<sMapMenu.FeatureProperty> propertyList) {
        properties = propertyList;
    }

    @NonNull
    @Override
    public MapLayersBottomSheetAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout v = (LinearLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.map_layers_bottom_sheet_item, parent, false);
        context = parent.getContext();
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MapLayersBottomSheetAdapter.ViewHolder holder, int i) {
        // The name gets a trailing colon, so "phone" shows as "phone:".
        holder.propertyNameTextView.setText(properties.get(i).getPropertyName() + ":");
        holder.propertyValueTextView.setText(properties.get(i).getPropertyValue());
        if (properties.get(i).getPropertyName().equalsIgnoreCase("phone")) {
            // manage phone call click interactions
            phoneNumber = properties.get(i).getPropertyValue();
            holder.propertyValueTextView.setTextColor(context.getResources().getColor(R.color.primary));
            holder.propertyValueTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    managePhoneCall(phoneNumber);
                }
            });
        } else {
            // Holders are reused, so a row that once showed a phone number must get back its
            // original color and lose its click handler.
            holder.propertyValueTextView.setTextColor(holder.defaultValueColors);
            holder.propertyValueTextView.setOnClickListener(null);
            holder.propertyValueTextView.setClickable(false);
        }

    }

    @Override
    public int getItemCount() {
        return properties.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppFontTextView propertyNameTextView;
        private AppFontTextView propertyValueTextView;
        private ColorStateList defaultValueColors;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            propertyNameTextView = itemView.findViewById(R.id.property_name_text_view);
            propertyValueTextView = itemView.findViewById(R.id.property_value_text_view);
            // Saved once at creation, before any bind can recolor the value, so the else branch in
            // onBindViewHolder can restore it.
            defaultValueColors = propertyValueTextView.getTextColors();
        }
    }

    private boolean checkForPhonePermission() {
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private void managePhoneCall(String phoneNumber) {
        if (checkForPhonePermission()) {
            // Permission granted
            String uri = "tel:" + phoneNumber;
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(uri));
            context.startActivity(intent);
        } else {
            ActivityCompat.requestPermissions(MainActivity.getMainActivity(), new String[]{android.Manifest.permission.CALL_PHONE}, CALL_PHONE_PERMISSION);
        }
    }

    @Override
    public void onPhonePermissionGranted() {
        // Nothing happens if no phone row has been bound yet.
        if (phoneNumber != null)
            managePhoneCall(phoneNumber);
    }
}
