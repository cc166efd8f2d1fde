/*
 * Manages Mapbox offline regions: it captures the visible map area as a tile-pyramid definition
 * with a JSON name in its metadata, starts the download, reports progress and completion to a
 * listener, and deletes regions by their position in the listed regions. One static instance wraps
 * a single OfflineManager. defineSelectedRegion must run before downloadSelectedRegion, which
 * reads the definition and metadata it stores. Static helpers decode region names from metadata,
 * match names without regard to case, and give disk-space and size estimates. A nested dialog
 * fragment collects the region name and enables Continue only while the field holds text.
 */
package com.obdatec.app.map;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.offline.OfflineManager;
import com.mapbox.mapboxsdk.offline.OfflineRegion;
import com.mapbox.mapboxsdk.offline.OfflineRegionError;
import com.mapbox.mapboxsdk.offline.OfflineRegionStatus;
import com.mapbox.mapboxsdk.offline.OfflineTilePyramidRegionDefinition;
import com.obdatec.app.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class sOfflineMapManager {
    /**
     * JSON key under which the region name is stored in each region's metadata.
     */
    public static final String REGION_NAME = "selectedRegionName";
    /**
     * Used for both encoding and decoding metadata, so the two sides stay consistent.
     */
    public static final String JSON_CHARSET = "UTF-8";
    public static final String TAG = "OfflineMapManager";
    private static final String STYLE_SATELLITE = "mapbox://styles/example-user/example-style-id";

    private OfflineManager offlineManager;
    private ArrayList<OfflineRegion> offlineRegions;
    /**
     * Null until defineSelectedRegion runs; each call replaces the previous definition.
     */
    private OfflineTilePyramidRegionDefinition definition;
    /**
     * Null when encoding failed, in which case getRegionName later returns "" for that region.
     */
    private byte[] metadata;
    private OfflineMapListener listener;
    /**
     * Once set by the two-argument deleteRegion it is never cleared, so it also handles every
     * later delete, including one-argument calls.
     */
    public OfflineRegion.OfflineRegionDeleteCallback onDeleteCallback;
    private static sOfflineMapManager offlineMapManager;

/**
 * Instance
 */

    public static sOfflineMapManager getInstance(Context context, OfflineMapListener listener) {
        // Only the first call creates the instance. Later calls ignore their context; a listener
        // they give replaces the one before, so callbacks reach the screen that asked last.
        if (offlineMapManager == null) {
            // Only this first context reaches OfflineManager.getInstance.
            offlineMapManager = new sOfflineMapManager(context, listener);
        } else if (listener != null) {
            offlineMapManager.listener = listener;
        }
        return offlineMapManager;
    }

    private sOfflineMapManager(Context context, OfflineMapListener listener) {
        this.listener = listener;
        offlineManager = OfflineManager.getInstance(context);
    }

/**
 * Actions
 */

    // Defines the selected map bounds, zoom level, style and name
    // Should always be called before downloading a map
    public void defineSelectedRegion(Context context, MapboxMap map, int minZoom, int maxZoom, String regionName) {
        // The region covers exactly what is on screen at call time, so the map must already be
        // positioned.
        LatLngBounds bounds = map.getProjection().getVisibleRegion().latLngBounds;
        // The region uses the map's current style URL, so the download matches the style being
        // shown.
        String selectedStyle = map.getStyle().getUrl();
        definition = new OfflineTilePyramidRegionDefinition(
                selectedStyle,
                bounds,
                minZoom,
                maxZoom,
                context.getResources().getDisplayMetrics().density
        );
        setRegionName(regionName);
    }

    // Encodes the name entered by the user into JSON
    private void setRegionName(String regionName) {
        try {
            JSONObject json = new JSONObject();
            json.put(REGION_NAME, regionName);
            // For the name "Lake County" this stores the UTF-8 bytes of
            // {"selectedRegionName":"Lake County"}.
            metadata = json.toString().getBytes(JSON_CHARSET);
        } catch (Exception exception) {
            Log.e(TAG, "Failed to encode metadata: " + exception.getMessage());
            metadata = null;
        }
    }

    // Downloads the selected region
    public void downloadSelectedRegion(final int pinGroupId) {
        // Without a definition it only logs; the listener receives no callback.
        if(definition != null) {
            offlineManager.createOfflineRegion(
                definition,
                metadata,
                new OfflineManager.CreateOfflineRegionCallback() {
                    @Override
                    public void onCreate(OfflineRegion offlineRegion) {
                        // The listener hears of the start before the region is activated and
                        // observed.
                        listener.onDownloadStarted();
                        // Setting STATE_ACTIVE starts the tile download; the observer then reports
                        // its progress.
                        offlineRegion.setDownloadState(OfflineRegion.STATE_ACTIVE);
                        offlineRegion.setObserver(getOfflineRegionObserver(offlineRegion, pinGroupId));
                    }

                    @Override
                    public void onError(String s) {
                        // Creation errors are only logged; the listener is not told.
                        Log.e(TAG, "Error: " + s);
                    }
                }
            );
        } else {
            Log.e(TAG, "downloadSelectedRegion: region definition not set");
        }
    }

    // Notifies the listener when the status of the downloading region changes
    private OfflineRegion.OfflineRegionObserver getOfflineRegionObserver(final OfflineRegion offlineRegion, final int groupID) {
        return new OfflineRegion.OfflineRegionObserver() {
        @Override
        public void onStatusChanged(OfflineRegionStatus status) {
            // Example: 50 of 200 resources completed gives 25.0, reported as 25.
            double percentage = status.getRequiredResourceCount() >= 0
                    ? (100.0 * status.getCompletedResourceCount() / status.getRequiredResourceCount()) : 0.0;
            // Completion is checked first, so the final status calls onDownloadComplete instead of
            // reporting a percentage.
            if (status.isComplete()) {
                // Download complete
                listener.onDownloadComplete(groupID);
            } else if (status.isRequiredResourceCountPrecise()) {
                // Progress is only reported once the required resource count is precise
                listener.onStatusChanged(groupID, (int) Math.round(percentage));
            }
        }

        @Override
        public void onError(OfflineRegionError error) {
            // Download errors are only logged and do not stop or notify anything.
            Log.e(TAG, "onError reason: " + error.getReason());
            Log.e(TAG, "onError message: " + error.getMessage());
        }

        @Override
        public void mapboxTileCountLimitExceeded(long limit) {
            Log.e(TAG, "Mapbox tile count limit exceeded: " + limit);
        }
    }; }

    // Returns list of existing offline regions
    public ArrayList<OfflineRegion> getOfflineRegions() {
        // Created lazily, so callers always get a list, possibly empty.
        if(offlineRegions == null) {
            offlineRegions = new ArrayList <>();
        }
        return offlineRegions;
    }

    // Sets the list of existing offline regions
    public void setOfflineRegions(OfflineRegion[] regions) {
        // Builds a fresh list from the array each time, dropping any earlier entries.
        offlineRegions = new ArrayList<>();
        for (OfflineRegion region : regions) {
            offlineRegions.add(region);
        }
    }

    // Delete offline region
    public void deleteRegion(int pinGroupId) {
        // Listing is asynchronous; the region is deleted in the list callback, at position
        // pinGroupId in the returned array.
        offlineManager.listOfflineRegions(getDeleteOfflineRegionCallback(pinGroupId));
    }

    public void deleteRegion(int pinGroupId, OfflineRegion.OfflineRegionDeleteCallback onDeleteCallback) {
        this.onDeleteCallback = onDeleteCallback;
        offlineManager.listOfflineRegions(getDeleteOfflineRegionCallback(pinGroupId));
    }

    // Get offline region name
    public static String getRegionName(OfflineRegion offlineRegion) {
        // Returns "" when decoding fails for any reason, such as missing metadata, bad JSON or an
        // absent key.
        String regionName = "";
        try {
            byte[] metadata = offlineRegion.getMetadata();
            String json = new String(metadata, JSON_CHARSET);
            JSONObject jsonObject = new JSONObject(json);
            regionName = jsonObject.getString(sOfflineMapManager.REGION_NAME);
        } catch (Exception e) {
            Log.e(TAG, "Failed to decode metadata: " + e.getMessage());
        }
        return regionName;
    }

    // Checks to see if the provided pin group name is downloaded
    public static boolean getIsDownloaded(String countyName, OfflineRegion[] offlineRegions) {
        boolean isDownloaded = false;
        // Stops at the first region whose name matches without regard to case.
        for(OfflineRegion offlineRegion : offlineRegions) {
            String regionName = getRegionName(offlineRegion);
            if(countyName.equalsIgnoreCase(regionName)) {
                isDownloaded = true;
                break;
            }
        }
        return isDownloaded;
    }

    // Get the device's available disk space in Gigabytes
    public static int getAvailableDiskSpace() {
        // 1073741824 is 2^30, and long division truncates before rounding, so 4,000,000,000 free
        // bytes yields 3, not 3.7.
        return Math.round(Environment.getDataDirectory().getUsableSpace() / 1073741824L);
    }

    // Calculates estimated map size based on the provided zoom level
    public static int getEstimatedMapSize(double maxZoom) {
        // The estimate falls by 20 for each half zoom level: above 16 gives 100 and below 9 gives
        // 400. For example, 13.7 passes the 13.5 test and returns 200.
        if(maxZoom > 16) {
            return 100;
        } else if(maxZoom >= 15.5) {
            return 120;
        } else if(maxZoom >= 15) {
            return 140;
        } else if(maxZoom >= 14.5) {
            return 160;
        } else if(maxZoom >= 14) {
            return 180;
        } else if(maxZoom >= 13.5) {
            return 200;
        } else if(maxZoom >= 13) {
            return 220;
        } else if(maxZoom >= 12.5) {
            return 240;
        } else if(maxZoom >= 12) {
            return 260;
        } else if(maxZoom >= 11.5) {
            return 280;
        } else if(maxZoom >= 11) {
            return 300;
        } else if(maxZoom >= 10.5) {
            return 320;
        } else if(maxZoom >= 10) {
            return 340;
        } else if(maxZoom >= 9.5) {
            return 360;
        } else if(maxZoom >= 9) {
            return 380;
        }
        return 400;
    }

    // Get the index of the downloaded region based on its name
    public static int getDownloadedRegionIndex(String regionName, OfflineRegion[] offlineRegions) {
        // Returns -1 for an empty array or when no name matches; otherwise returns the first
        // matching position, ignoring case.
        int index = -1;
        if(offlineRegions.length > 0) {
            for(int i = 0; i < offlineRegions.length; i++) {
                String downloadedRegionName = getRegionName(offlineRegions[i]);
                if(regionName.equalsIgnoreCase(downloadedRegionName)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

/**
 * Helpers
 */

    public OfflineManager.ListOfflineRegionsCallback getDeleteOfflineRegionCallback(final int pinGroupId) {
        return new OfflineManager.ListOfflineRegionsCallback() {
            @Override
            public void onList(OfflineRegion[] offlineRegions) {
                // A stored onDeleteCallback replaces the default one, which reports the index to
                // the listener.
                if(onDeleteCallback == null) {
                    offlineRegions[pinGroupId].delete(getOnDeleteCallback(pinGroupId));
                } else {
                    offlineRegions[pinGroupId].delete(onDeleteCallback);
                }
            }

            @Override
            public void onError(String s) {
                /* Not implemented */
            }
        };
    }

    // Called after a region is deleted
    private OfflineRegion.OfflineRegionDeleteCallback getOnDeleteCallback(final int index) {
        return new OfflineRegion.OfflineRegionDeleteCallback() {
            @Override
            public void onDelete() {
            // The listener receives the position that was deleted in the listed array.
            listener.onOfflineMapDeleted(index);
            }

            @Override
            public void onError(String error) { /* Not Implemented */ }
        };
    }

    /**
     * Passes the callback straight to the OfflineManager, which lists the regions asynchronously.
     */
    public void retrieveOfflineRegionsList(OfflineManager.ListOfflineRegionsCallback offlineRegionsListCallback) {
        offlineManager.listOfflineRegions(offlineRegionsListCallback);
    }

/**
 * Offline Map Name Dialog
 */

    public static class OfflineMapNameDialogFragment extends DialogFragment {
        EditText regionNameField;
        LayoutInflater inflater;
        OfflineMapNameDialogListener listener;
        FragmentManager fragmentManager;
        Button positiveButton;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Recreated by the system, as after a rotation, it lacks the listener and inflater that
            // only setDependencies gives, so it closes instead of being built.
            if (listener == null) {
                dismiss();
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            // Inflate the dialog layout
            View nameDialogView = inflater.inflate(R.layout.offline_map_name_dialog, null);
            regionNameField = nameDialogView.findViewById(R.id.map_name_edit_text);

            // Add action buttons
            builder.setView(nameDialogView)
                    .setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // Empty text only sets a hint; the listener is called only with
                            // non-empty text.
                            if(regionNameField.getText().toString().equalsIgnoreCase("") || regionNameField.getText() == null) {
                                regionNameField.setHint("Please enter a name");
                            } else {
                                listener.onOfflineMapNameEntered(OfflineMapNameDialogFragment.this, regionNameField.getText().toString());
                            }
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            OfflineMapNameDialogFragment.this.getDialog().cancel();
                            // The listener is told after the dialog is cancelled, with this
                            // fragment so it can tell which dialog closed.
                            listener.onOfflineMapNameCanceled(OfflineMapNameDialogFragment.this);
                        }
                    });
            return builder.create();
        }

        @Override
        public void onStart() {
            super.onStart();
            AlertDialog dialog = (AlertDialog)getDialog();
            if(dialog != null) {
                positiveButton = dialog.getButton(Dialog.BUTTON_POSITIVE);
                // Continue starts disabled each time the dialog starts, until typing enables it.
                positiveButton.setEnabled(false);
            }
            // The watcher is attached here because the positive button only exists once the dialog
            // is shown.
            setEditTextListener(regionNameField, positiveButton);
        }



        // Sets the listener, the layout inflater, and the fragmentManager
        public void setDependencies(OfflineMapNameDialogListener listener,
                                    LayoutInflater inflater,
                                    FragmentManager fragmentManager) {
            // Must be called before showDialog; without a listener, onCreate dismisses the
            // fragment.
            this.listener = listener;
            this.inflater = inflater;
            this.fragmentManager = fragmentManager;
        }

        // Displays the dialog
        public void showDialog() {
            this.show(fragmentManager, "OfflineMapNameDialogFragment");
        }

        // Sets the passed text listener
        private void setEditTextListener(final EditText regionNameField, final Button positiveButton) {
            regionNameField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Only an exactly empty field disables Continue, so a name of just spaces
                    // enables it.
                    if(regionNameField.getText().toString().equals("")) {
                        positiveButton.setEnabled(false);
                    } else {
                        positiveButton.setEnabled(true);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {}
            });
        }
    }
}
