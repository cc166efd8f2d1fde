/*
 * Shows a bottom-sheet menu for one map marker, built from arguments that newInstance packs and
 * onCreateView reads back. onCreateView first works out which pin group applies: the marker's own
 * group, or else the group nearest the camera. It then fills the text views and binds the buttons,
 * and in hunting mode asks sPinAPI for ideal wind directions, which arrive later through
 * onIdealWindDirectionsReceived. Owner-only actions appear only when the owner flag is set, and
 * button presses go to the PinBottomMenuListener. Group add and remove go through PinGroupAPI,
 * whose callbacks update location, pinGroupId and pinGroupName and redraw the group label.
 */
package com.obdatec.app.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.ShareCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.obdatec.app.ObdaTecApplication;
import com.obdatec.app.R;
import com.obdatec.app.data.maps.get.PinType;
import com.obdatec.app.data.maps.post.IdealWind;
import com.obdatec.app.data.maps.post.IdealWindDirection;
import com.obdatec.app.log.create.sConstructedLog;
import com.obdatec.app.map.MapFragment;
import com.obdatec.app.pinGroups.PinGroup;
import com.obdatec.app.pinGroups.PinGroupAPI;
import com.obdatec.app.pinGroups.PinGroupTools;
import com.obdatec.app.pinGroups.sPinGroupsManager;
import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.data.apis.requests.sPinAPI;
import com.obdatec.app.z.mike.data.models.location.LocationModel;
import com.obdatec.app.z.mike.views.textview.AppFontTextView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Listens for pin type changes so a type picked elsewhere is written back to this marker, and acts
 * as the sPinAPI delegate so fetched wind directions can be drawn into the sheet.
 */
public class PinMenu extends BottomSheetDialogFragment implements MapFragment.PinTypeChangedListener, sPinAPI.IdealWindDirectionsReceivedDelegate {

    private static final String TAG = "PinMenu";
    private View view;
    private PinBottomMenuListener menuListener;
    /**
     * Read from the arguments and only handed back through onEditTypePressed.
     */
    private Long markerId;
    private LocationModel location;
    /**
     * Decides whether delete, edit, share and wind editing are shown and wired, and whether the
     * group label can be tapped.
     */
    private boolean isPinOwner = false;
    private AppFontTextView deleteButton;
    private AppFontTextView editNameButton;
    private AppFontTextView editTypeButton;
    private AppFontTextView shareButton;
    private AppFontTextView predictButton;
    private AppFontTextView compareWindButton;
    private AppFontTextView pinGroupTextView;
    private AppFontTextView idealWindTextView;
    private AppFontTextView logButton;
    private RelativeLayout windImageLayout;
    /**
     * Shared instance from sPinAPI.getPinAPI(); this menu registers itself as its wind delegate
     * and unregisters in onDismiss.
     */
    private sPinAPI pinAPI;
    private static final String MARKER_ID = "markerId";
    private static final String IS_OWNER = "is_owner";
    private static final String LOCATION = "location";
    private static final String PIN_API = "pin_api";
    private static final String CAMERA_POSITION = "camera_position";
    private CameraPosition cameraPosition;
    /**
     * The group the label acts on: the marker's current group when it has both id and name,
     * otherwise the nearest group; the remove callback switches it back to the nearest group.
     */
    private String pinGroupId;
    private String pinGroupName;
    private PinGroupAPI pinGroupAPI;
    /**
     * Stays null when no camera position was passed or the group manager holds no groups.
     */
    private PinGroup nearestPinGroup;

    /**
     * markerId must be non-null because putLong unboxes it, and the LocationModel is stored
     * through putSerializable, so it travels in the Bundle in serialized form.
     */
    public static PinMenu newInstance(Long markerId, LocationModel location, boolean ownsMarker, CameraPosition cameraPosition) {
        Bundle args = new Bundle();
        PinMenu fragment = new PinMenu();
        args.putLong(MARKER_ID, markerId);
        args.putSerializable(LOCATION, location);
        args.putBoolean(IS_OWNER, ownsMarker);
        args.putParcelable(CAMERA_POSITION, cameraPosition);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_pin_bottom_menu, container, false);

        // With no arguments the inflated layout is returned with nothing bound or filled in.
        Bundle args = getArguments();
        if (args != null) {
            // Runs before the location is read so nearestPinGroup is ready for the fallback below
            // and for the label text in bindPinTextViews.
            if (args.getParcelable(CAMERA_POSITION) != null) {
                cameraPosition = args.getParcelable(CAMERA_POSITION);
                setNearestPinGroup();
            }
            markerId = args.getLong(MARKER_ID);
            isPinOwner = args.getBoolean(IS_OWNER);
            location = (LocationModel) args.getSerializable(LOCATION);
            if (location != null) {
                // Both id and name must be present; a marker with only one of them is treated as
                // ungrouped and takes the nearest group instead.
                if (location.getUserPinGroupId() != null && location.getUserPinGroupName() != null) {
                    pinGroupId = location.getUserPinGroupId();
                    pinGroupName = location.getUserPinGroupName();
                } else if (nearestPinGroup != null) {
                    pinGroupId = nearestPinGroup.getUserPinGroupId();
                    pinGroupName = nearestPinGroup.getName();
                }
            }
            pinAPI = sPinAPI.getPinAPI();
            // Order matters: bindPinTextViews needs the group fields set above, and bindButtons
            // must run before the listener, wind and layout steps that use the fields it fills.
            bindPinTextViews();
            bindButtons();
            setButtonClickListeners();
            loadMarkerImage();
            // Stands and their winds are a hunting matter; the fishing app hides the wind views.
            if (ObdaTecApplication.isHunting()) {
                getIdealWindDirections();
            } else {
                adjustUIForFishWise();
            }
        }
        return view;
    }

    /**
     * Skips when the manager's list is null or empty; otherwise PinGroupTools narrows the groups
     * to those near the camera position and picks the nearest of them.
     */
    private void setNearestPinGroup() {
        if (sPinGroupsManager.getInstance().getPinGroups() != null && sPinGroupsManager.getInstance().getPinGroups().size() > 0) {
            nearestPinGroup = PinGroupTools.getNearestPinGroup(PinGroupTools.getNearbyPinGroups(cameraPosition, sPinGroupsManager.getInstance().getPinGroups()));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Drops the title bar, and a tap outside the sheet closes it.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    private void bindPinTextViews() {
        AppFontTextView pinNameTextView = view.findViewById(R.id.pin_name_text_view);
        AppFontTextView coordinatesTextView = view.findViewById(R.id.pin_coordinates_text_view);
        AppFontTextView locationTextView = view.findViewById(R.id.pin_location_text_view);
        pinGroupTextView = view.findViewById(R.id.add_to_property_text_view);
        if (location != null) {
            if (location.getName() != null) {
                pinNameTextView.setText(location.getName());
                locationTextView.setText(location.getSubtext());
            }
        }

        // Locale.ENGLISH keeps a dot as the decimal mark on every device; for example 44.12345678
        // and -93.5 become "44.1235, -93.5000".
        coordinatesTextView.setText(String.format(Locale.ENGLISH, "%.4f", location.getLatitude()) + ", " + String.format(Locale.ENGLISH, "%.4f", location.getLongitude()));
        setPinGroupTextView();
        setPinGroupTextViewOnClick();
    }

    /**
     * An owner sees "Remove marker from X" when the marker is in X, or "Add marker to Y" for
     * nearest group Y, and the label is hidden when neither exists. Other users only see the group
     * name, or nothing.
     */
    private void setPinGroupTextView() {
        if (isPinOwner) {
            if (location != null && location.getUserPinGroupName() != null) {
                pinGroupTextView.setText("Remove marker from " + location.getUserPinGroupName());
            } else if (nearestPinGroup != null && nearestPinGroup.getName() != null) {
                pinGroupTextView.setText("Add marker to " + nearestPinGroup.getName());
            } else {
                pinGroupTextView.setVisibility(View.GONE);
            }
        } else {
            if (location != null && location.getUserPinGroupName() != null) {
                pinGroupTextView.setText(location.getUserPinGroupName());
            } else {
                pinGroupTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs after setPinGroupTextView, so when the owner check or the group id fails, the label
     * ends up INVISIBLE even if text was just set.
     */
    private void setPinGroupTextViewOnClick() {
        if (isPinOwner && pinGroupId != null) {
            pinGroupAPI = new PinGroupAPI();
            pinGroupTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (location != null) {
                        if (location.getUserPinGroupName() != null) {
                            // Hidden while the request runs so it cannot be tapped again; only a
                            // successful callback shows it again, and on failure it stays hidden.
                            pinGroupTextView.setVisibility(View.INVISIBLE);
                            pinGroupAPI.removePinFromUserPinGroup(getRemovePinFromPinGroupCallback(), pinGroupId, location.getObjectId());
                        } else if (pinGroupName != null) {
                            pinGroupTextView.setVisibility(View.INVISIBLE);
                            pinGroupAPI.addPinToUserPinGroup(getAddPinToPinGroupCallback(), pinGroupId, location.getObjectId());
                        }
                    }
                }
            });
        } else {
            pinGroupTextView.setVisibility(View.INVISIBLE);
        }
    }

    private void bindButtons() {
        deleteButton = view.findViewById(R.id.delete_text_view);
        editNameButton = view.findViewById(R.id.edit_name_text_view);
        editTypeButton = view.findViewById(R.id.edit_type_text_view);
        shareButton = view.findViewById(R.id.share_text_view);
        predictButton = view.findViewById(R.id.predict_text_view);
        compareWindButton = view.findViewById(R.id.compare_wind_text_view);
        logButton = view.findViewById(R.id.log_hunt_text_view);
        windImageLayout = view.findViewById(R.id.ideal_wind_image_layout);
        idealWindTextView = view.findViewById(R.id.ideal_wind_text_view);
    }

    /**
     * Only called in hunting mode. Types that do not allow wind hide both wind views. Otherwise
     * the result arrives later through the delegate methods, and the object id must parse as a
     * long.
     */
    private void getIdealWindDirections() {
        if (location != null) {
            if (location.getPinType().allowsWind()) {
                pinAPI.setIdealWindReceivedDelegate(this);
                pinAPI.getIdealWindDirections(Long.parseLong(location.getObjectId()));
            } else {
                windImageLayout.setVisibility(View.GONE);
                idealWindTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Owner-only buttons, and taps on the wind views, are wired and shown only for the owner and
     * are GONE for others; predict, compare wind and log are wired for everyone.
     */
    private void setButtonClickListeners() {
        if (isPinOwner) {
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menuListener.onDeletePressed();
                    dismiss();
                }
            });

            editNameButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menuListener.onEditNamePressed();
                    dismiss();
                }
            });

            editTypeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menuListener.onEditTypePressed(markerId);
                    dismiss();
                }
            });

            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (location != null) {
                        // Opens the system share chooser with a plain-text message built from the
                        // marker's slug, then tells the listener and closes the sheet; with no
                        // location the tap does nothing.
                        ShareCompat.IntentBuilder.from(getActivity())
                                .setType("text/plain")
                                .setSubject("A TrailScout user has shared a marker with you!")
                                .setText("Check out this hunting spot on the TrailScout app! \n\nhttps://trailscout.example/map/pin/" + location.getObjectSlug())
                                .startChooser();
                        menuListener.onSharePressed();
                        dismiss();
                    }
                }
            });

            windImageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menuListener.onEditWindPressed();
                    dismiss();
                }
            });

            idealWindTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menuListener.onEditWindPressed();
                    dismiss();
                }
            });
            deleteButton.setVisibility(View.VISIBLE);
            editNameButton.setVisibility(View.VISIBLE);
            editTypeButton.setVisibility(View.VISIBLE);
            shareButton.setVisibility(View.VISIBLE);
        } else {
            deleteButton.setVisibility(View.GONE);
            editNameButton.setVisibility(View.GONE);
            editTypeButton.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
        }

        predictButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (location != null) {
                    // The listener receives a location built from the marker by
                    // LocationModel.createPinLocation; the sheet closes even when there is no
                    // location.
                    LocationModel predictionLocation = LocationModel.createPinLocation(location);
                    menuListener.onPredictPressed(predictionLocation);
                }
                dismiss();
            }
        });

        compareWindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuListener.onCompareWindPressed();
                dismiss();
            }
        });

        logButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (location != null) {
                    // Stores the marker's location in the shared sConstructedLog before the
                    // listener runs, so the log flow starts with it filled in; this handler does
                    // not dismiss the sheet.
                    sConstructedLog.getConstructedLog().setLocation(location.getLocationObject());
                    menuListener.onLogHuntPressed();
                }
            }
        });
    }

    /**
     * Glide loads the drawable resource id chosen by getImageId into the type icon.
     */
    private void loadMarkerImage() {
        ImageView imageView = view.findViewById(R.id.pin_type_image_view);
        Glide.with(getContext())
                .load(getImageId())
                .into(imageView);
    }

    /**
     * Maps the pin type id string to an icon: "7" gives water_icon, and "10" and "23" share
     * parking_icon. "1", "12", any unlisted id or a missing type fall through to pin_icon.
     */
    private int getImageId() {
        if (location != null && location.getPinType() != null && !location.getPinType().getUserPinTypeID().equals("1")) {
            switch (location.getPinType().getUserPinTypeID()) {
                case "2":
                    return R.drawable.tree_stand_icon;
                case "3":
                    return R.drawable.ground_blind_icon;
                case "4":
                    return R.drawable.elevated_blind_icon;
                case "5":
                    return R.drawable.duck_blind_icon;
                case "6":
                    return R.drawable.food_plot_icon;
                case "7":
                    return R.drawable.water_icon;
                case "8":
                    return R.drawable.trail_camera_icon;
                case "9":
                    return R.drawable.trap_icon;
                case "10":
                case "23":
                    return R.drawable.parking_icon;
                case "11":
                    return R.drawable.base_camp_icon;
                case "13":
                    return R.drawable.feeder_icon;
                case "14":
                    return R.drawable.hot_spot;
                case "15":
                    return R.drawable.weed_bed;
                case "16":
                    return R.drawable.structure;
                case "17":
                    return R.drawable.rock_pile;
                case "18":
                    return R.drawable.fish_bed;
                case "19":
                    return R.drawable.boat_ramp;
                case "20":
                    return R.drawable.tip_up;
                case "21":
                    return R.drawable.shanty;
                case "22":
                    return R.drawable.access_point;
            }
        }
        return R.drawable.pin_icon;
    }

    public void setBottomMenuListener(PinBottomMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    /**
     * Copies the chosen type's id and wind flag into this marker's pin type. For a type without
     * wind it posts an IdealWind built from only the object id before posting the type update; it
     * assumes getPinType() is non-null.
     */
    @Override
    public void onPinTypeSelected(PinType pinType) {
        if (location != null) {
            location.getPinType().setUserPinTypeID(pinType.getUserPinTypeID());
            location.getPinType().setAllowsWind(pinType.allowsWind());
            if (!location.getPinType().allowsWind()) {
                pinAPI.postIdealWind(new IdealWind(Long.parseLong(location.getObjectId())));
            }
            pinAPI.postUpdatedType(location);
        }
    }

    @Override
    public void onIdealWindDirectionsReceived(ArrayList<IdealWindDirection> idealWindDirections) {
        if (idealWindDirections.size() > 0) {
            for (IdealWindDirection idealWindDirection : idealWindDirections) {
                ImageView imageView = new ImageView(getContext());
                imageView.setImageResource(R.drawable.ic_wind_orange);
                rotateIdealWindImageView(imageView, idealWindDirection.getDirection());
                windImageLayout.addView(imageView);
            }
        } else {
            if (isPinOwner) {
                idealWindTextView.setText("Add Ideal Wind");
                idealWindTextView.setTextColor(getResources().getColor(R.color.primary));
                idealWindTextView.setVisibility(View.VISIBLE);
            } else {
                idealWindTextView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onIdealWindDirectionsFailed() {
        // A failed fetch is only logged, so the wind views keep their layout state.
        Log.i(TAG, "onIdealWindDirectionsFailed");
    }

    /**
     * A zero-duration animation with fillAfter leaves the arrow turned by the direction's rotation
     * about its own centre; for example 90 draws it turned a quarter turn clockwise.
     */
    private void rotateIdealWindImageView(ImageView idealWindImageView, IdealWindDirection.WindDirection windDirection) {
        RotateAnimation rotateAnimation = new RotateAnimation(0, windDirection.getRotation(),
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(0);
        rotateAnimation.setFillAfter(true);
        idealWindImageView.startAnimation(rotateAnimation);
    }

    /**
     * Used when not in hunting mode: wind views become GONE, while compare wind turns INVISIBLE
     * and so keeps its space in the layout, and the log button is relabelled.
     */
    private void adjustUIForFishWise() {
        idealWindTextView.setVisibility(View.GONE);
        windImageLayout.setVisibility(View.GONE);
        compareWindButton.setVisibility(View.INVISIBLE);
        logButton.setText(R.string.log_a_trip);
    }

    /**
     * Unregisters the wind delegate so a late result is no longer sent to this closed menu;
     * menuListener must already be set.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        menuListener.onMenuDismissed();
        pinAPI.removeIdealWindReceivedDelegate();
        dismiss();
    }

    /**
     * On success the group is recorded on the location and the label redrawn, now reading "Remove
     * marker from" that group; failures are only logged.
     */
    private SMTAPI.APICallback getAddPinToPinGroupCallback() {
        return new SMTAPI.APICallback() {
            @Override
            public void onSuccess(Object object) {
                if (location != null) {
                    pinGroupTextView.setVisibility(View.VISIBLE);
                    location.setUserPinGroupId(pinGroupId);
                    location.setUserPinGroupName(pinGroupName);
                    setPinGroupTextView();
                }
            }

            @Override
            public void onFailure(Throwable error) {
                Log.d(TAG, "onFailure: ");
            }
        };
    }

    /**
     * On success the marker's group is cleared, the fields fall back to the nearest group so the
     * next tap adds it there, and the host activity gets RESULT_OK.
     */
    private SMTAPI.APICallback getRemovePinFromPinGroupCallback() {
        return new SMTAPI.APICallback() {
            @Override
            public void onSuccess(Object object) {
                if (location != null) {
                    pinGroupTextView.setVisibility(View.VISIBLE);
                    location.setUserPinGroupId(null);
                    location.setUserPinGroupName(null);
                    if (nearestPinGroup != null) {
                        pinGroupId = nearestPinGroup.getUserPinGroupId();
                        pinGroupName = nearestPinGroup.getName();
                    }
                    setPinGroupTextView();
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.setResult(Activity.RESULT_OK);
                    }
                }
            }

            @Override
            public void onFailure(Throwable error) {
                Log.d(TAG, "onFailure: ");
            }
        };
    }

    /**
     * Callbacks for the menu's actions; each is invoked from a click handler in
     * setButtonClickListeners, or from onDismiss for onMenuDismissed.
     */
    public interface PinBottomMenuListener {
        void onDeletePressed();

        void onEditNamePressed();

        void onEditWindPressed();

        void onEditTypePressed(long markerId);

        void onSharePressed();

        void onPredictPressed(LocationModel location);

        void onCompareWindPressed();

        void onLogHuntPressed();

        void onMenuDismissed();
    }
}
