/*
 * Shows a bottom sheet of actions for a tapped map pin. The marker id and location arrive as
 * fragment arguments from newInstance. onCreateView reads them, binds the buttons, and then shows
 * rename and delete for user pins or add-to-pins for other locations. Button taps go to the
 * LocationBottomSheetListener and close the sheet, and dismissal notifies the
 * CurrentMarkerDelegate, so both must be set before the sheet is used.
 */
package com.obdatec.app.map;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ShareActionProvider;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ShareCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.obdatec.app.R;
import com.obdatec.app.z.mike.data.models.location.LocationModel;

public class PinBottomSheet extends BottomSheetDialogFragment {
    private static final String TAG = "PinBottomSheet";

    private static final String MARKER_ID_ARG = "markerId";
    private static final String LOCATION_ARG = "location";

    private Long markerId;
    private LocationModel location;

    private TextView name;
    private TextView subtext;

    private ShareActionProvider shareActionProvider;

    private Button renameButton, deleteButton, addToPinsButton;

    private CurrentMarkerDelegate currentMarkerDelegate;

    LocationBottomSheetListener listener;

    public PinBottomSheet() {
    }

    /**
     * markerId must be non-null, because putLong takes a primitive long and a null Long throws
     * when unboxed.
     */
    public static PinBottomSheet newInstance(Long markerId, LocationModel androidMapboxMarker) {
        Bundle args = new Bundle();
        PinBottomSheet fragment = new PinBottomSheet();
        args.putLong(MARKER_ID_ARG, markerId);
        args.putSerializable(LOCATION_ARG, androidMapboxMarker);
        fragment.setArguments(args);
        return fragment;
    }

    public void setLocationBottomSheetListener(LocationBottomSheetListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pin_bottom_sheet, container, false);

        // The sheet must be built through newInstance, since the code below dereferences location
        // without a null check.
        if (getArguments() != null) {
            markerId = getArguments().getLong(MARKER_ID_ARG);
            location = (LocationModel) getArguments().getSerializable(LOCATION_ARG);
        }

        name = view.findViewById(R.id.location_title);
        subtext = view.findViewById(R.id.location_subtext);
        // initButtons must run before either show method, because those methods set visibility on
        // the button fields it assigns.
        initButtons(view);

        if (location.isUserPin()) {
            showUserBottomSheet();
        } else {
            showPoiBottomSheet();
        }

        return view;
    }

    @Nullable
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Hides the dialog title bar and lets a tap outside the sheet cancel it, which then leads
        // into onDismiss.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    private void initButtons(View view) {
        Button editIdealWind = view.findViewById(R.id.edit_ideal_wind);
        Button share = view.findViewById(R.id.bottom_sheet_share);
        renameButton = view.findViewById(R.id.bottom_sheet_rename);
        deleteButton = view.findViewById(R.id.bottom_sheet_delete);
        addToPinsButton = view.findViewById(R.id.bottom_sheet_add_to_pins);

        if (!location.getPinType().allowsWind()) editIdealWind.setVisibility(View.GONE);
        editIdealWind.setVisibility(View.GONE);

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the pin through the system chooser as a plain-text link built from its
                // object slug.
                ShareCompat.IntentBuilder.from(getActivity())
                        .setType("text/plain")
                        .setText("https://pins.example/map/pin/" + location.getObjectSlug())
                        .startChooser();
            }
        });

        renameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the id read from the arguments, where getLong returns 0 if the key is
                // absent.
                listener.renamePin(markerId);
                dismiss();
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.deleteMarker();
                dismiss();
            }
        });

        addToPinsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offers a location that is not a user pin for saving among the user's pins.
                listener.addToUserPins(location);
                dismiss();
            }
        });
    }

    private void showPoiBottomSheet() {
        deleteButton.setVisibility(View.GONE);
        renameButton.setVisibility(View.GONE);
        addToPinsButton.setVisibility(View.VISIBLE);
        bindTitle();
    }

    private void showUserBottomSheet() {
        deleteButton.setVisibility(View.VISIBLE);
        renameButton.setVisibility(View.VISIBLE);
        addToPinsButton.setVisibility(View.GONE);
        bindTitle();
    }

    private void bindTitle() {
        name.setText(location.getName());

        // A null or empty subtext hides its line instead of leaving a blank row, and a later bind
        // with text makes it visible again.
        if (location.getSubtext() == null || location.getSubtext().isEmpty()) {
            subtext.setVisibility(View.GONE);
        } else {
            subtext.setText(location.getSubtext());
            subtext.setVisibility(View.VISIBLE);
        }
    }

    public void setCurrentMarkerInterface(CurrentMarkerDelegate delegate) {
        this.currentMarkerDelegate = delegate;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Tells the delegate to dismiss the current marker whenever the sheet closes, whether from
        // a button, an outside tap or back. The delegate must be set first, or this call throws.
        currentMarkerDelegate.dismissCurrentMarker();
        dismiss();
    }

    /**
     * Lets the owner react when the sheet closes.
     */
    public interface CurrentMarkerDelegate {
        void dismissCurrentMarker();
    }

    /**
     * Receives the sheet's pin actions: rename, delete and add-to-pins each call one method and
     * then dismiss the sheet.
     */
    public interface LocationBottomSheetListener {
        void editIdealWind();
        void renamePin(Long mapboxMarkerId);
        void deleteMarker();
        void addToUserPins(LocationModel androidMapboxMarker);
    }
}
