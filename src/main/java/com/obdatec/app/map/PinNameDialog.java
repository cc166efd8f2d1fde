/*
 * Shows a dialog where the user names a map pin, then either hands the named pin to a listener or
 * posts it to a pin group through the pin API. The factory methods put the mode flags, marker id,
 * pin and optional group id into the arguments bundle, and onCreateDialog reads them back before
 * building the views. The dialog registers itself as the pin API's post callback, so success,
 * failure and cancel results come back to it. On success or cancel it forwards to the create or
 * update listener and closes; on failure it shows an error and relabels Save. Listeners live only
 * in fields set through the setters, not in the arguments.
 */
package com.obdatec.app.map;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.obdatec.app.R;
import com.obdatec.app.tracking.EventBuilder;
import com.obdatec.app.z.mike.data.apis.requests.sPinAPI;
import com.obdatec.app.z.mike.data.models.location.LocationModel;

public class PinNameDialog extends DialogFragment implements sPinAPI.OnPostPinCallbacks {

    public static final String PIN_ARG = "pin";
    private static final String MARKER_ID_ARG = "markerId";
    private static final String CREATE_INSTANCE_ARG = "createInstance";
    public static final String IS_PIN_GROUP = "is_pin_group";
    public static final String PIN_GROUP_ID_ARG = "pin_group_id_arg";

    public interface UpdatePinListener {
        void onUpdatePinSuccess(Long markerId, LocationModel updatedPin);
        void onUpdatePinCancel();
    }

    public interface CreatePinListener {
        void onCreatePinSuccess(Long markerId, LocationModel createdPin);
        void onCreatePinCancel();
    }

    public interface PinNameListener {
        void onPinNameEntered(LocationModel pin);
    }

    private boolean isPinGroup = false;
    private sPinAPI pinAPI;
    /**
     * Read with getLong, so when no marker id was stored, as with the pin-only create factory,
     * this becomes 0 rather than null.
     */
    private Long markerId;
    private String pinGroupId;
    private LocationModel pin;

    private EditText editName;
    private TextView pinNameTitle;
    private TextView nameErrorText;
    private ProgressBar nameProgress;
    private Button saveButton;

    private CreatePinListener createPinListener;
    private UpdatePinListener updatePinListener;
    private PinNameListener pinNameListener;

    /**
     * True only for the two newCreateInstance factories; it gates the analytics event in
     * onPostPinSuccess.
     */
    private boolean isCreateInstance;

    public static PinNameDialog newUpdateInstance(Long markerId, LocationModel pin) {
        Bundle args = new Bundle();
        PinNameDialog pinNameDialog = new PinNameDialog();
        args.putBoolean(IS_PIN_GROUP, false);
        // markerId is unboxed by putLong, so callers must pass a non-null value.
        args.putLong(MARKER_ID_ARG, markerId);
        args.putSerializable(PIN_ARG, pin);
        pinNameDialog.setArguments(args);
        return pinNameDialog;
    }

    public static PinNameDialog newCreateInstance(Long markerId, LocationModel pin) {
        Bundle args = new Bundle();
        PinNameDialog pinNameDialog = new PinNameDialog();
        args.putBoolean(IS_PIN_GROUP, false);
        args.putLong(MARKER_ID_ARG, markerId);
        args.putBoolean(CREATE_INSTANCE_ARG, true);
        args.putSerializable(PIN_ARG, pin);
        pinNameDialog.setArguments(args);
        return pinNameDialog;
    }

    /**
     * Stores no marker id, so listeners later receive 0 as the marker id.
     */
    public static PinNameDialog newCreateInstance(LocationModel pin) {
        Bundle args = new Bundle();
        PinNameDialog pinNameDialog = new PinNameDialog();
        args.putBoolean(IS_PIN_GROUP, false);
        args.putBoolean(CREATE_INSTANCE_ARG, true);
        args.putSerializable(PIN_ARG, pin);
        pinNameDialog.setArguments(args);
        return pinNameDialog;
    }

    /**
     * The only factory that makes Save post through the API; CREATE_INSTANCE_ARG is absent, so
     * success sends no create event.
     */
    public static PinNameDialog newPinGroupInstance(Long markerId, LocationModel pin, String pinGroupId) {
        Bundle args = new Bundle();
        PinNameDialog pinNameDialog = new PinNameDialog();
        args.putBoolean(IS_PIN_GROUP, true);
        args.putLong(MARKER_ID_ARG, markerId);
        args.putSerializable(PIN_ARG, pin);
        args.putString(PIN_GROUP_ID_ARG, pinGroupId);
        pinNameDialog.setArguments(args);
        return pinNameDialog;
    }

    public void setCreatePinListener(CreatePinListener createPinListener) {
        this.createPinListener = createPinListener;
    }

    public void setUpdatePinListener(UpdatePinListener updatePinListener) {
        this.updatePinListener = updatePinListener;
    }

    public void setPinNameListener(PinNameListener pinNameListener) {
        this.pinNameListener = pinNameListener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Asks for the soft keyboard to open with the dialog; the window can be null, so it is
        // checked first.
        if(getDialog().getWindow() != null) {
            getDialog().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
            );
        }
        // Outside taps no longer close the dialog, so a pending save is not abandoned by a stray
        // touch.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_name_pin, null);
        pinAPI = sPinAPI.getPinAPI();
        // Registering this dialog as the post listener is what routes the onPostPin results back
        // here.
        pinAPI.setOnPostPinListener(this);
        // Without arguments every mode flag stays false and pin stays null, so the name field is
        // not prefilled.
        if(getArguments() != null) {
            isPinGroup = getArguments().getBoolean(IS_PIN_GROUP);
            isCreateInstance = getArguments().getBoolean(CREATE_INSTANCE_ARG, false);
            markerId = getArguments().getLong(MARKER_ID_ARG);
            pin = (LocationModel) getArguments().getSerializable(PIN_ARG);
            if(isPinGroup) {
                pinGroupId = getArguments().getString(PIN_GROUP_ID_ARG);
            }
        }
        // Order matters: showDialogDefaults and the TextWatcher fired by initEditName's setText
        // both touch the title views and saveButton, so those must be found first.
        initTitleContainer(dialogView);
        initButtons(dialogView);
        initEditName(dialogView);
        showDialogDefaults();
        builder.setView(dialogView);
        return builder.create();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus is requested on every resume so the keyboard targets the name field.
        editName.requestFocus();
    }

    // Initializes components of the title container
    private void initTitleContainer(View dialogView) {
        pinNameTitle = dialogView.findViewById(R.id.pin_name_title);
        nameErrorText = dialogView.findViewById(R.id.name_error_text);
        nameProgress = dialogView.findViewById(R.id.name_progress);
    }

    // Initializes the EditText that receives the name entered by the user
    private void initEditName(View dialogView) {
        editName = dialogView.findViewById(R.id.name_pin_edit);
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit after a failure clears the error, hides the progress bar and restores
                // the Save label.
                showDialogDefaults();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { /* Not Implemented */ }

            @Override
            public void afterTextChanged(Editable s) { /* Not Implemented */ }
        });
        if(pin != null) {
            String pinName = pin.getName();
            // An existing name is used as both text and hint, so clearing the field and saving
            // keeps the old name; for "Lake" the cursor goes to position 4.
            if(pin.getName() != null && !pin.getName().isEmpty()) {
                editName.setText(pinName);
                editName.setHint(pinName);
                editName.setSelection(pinName.length());
            } else {
                // With no name the field is empty and the hint comes from a string resource, which
                // getPinName then uses as the name.
                editName.setText(null);
                editName.setHint(R.string.sporting_pin);
            }
        }
    }

    // Initializes the Save and Cancel buttons
    private void initButtons(View dialogView) {
        Button cancelButton = dialogView.findViewById(R.id.cancel_action);
        saveButton = dialogView.findViewById(R.id.save_action);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is written into the pin before branching, so both the API and the
                // listener see the new name.
                pin.setName(getPinName());
                if(isPinGroup) {
                    pinAPI.postPinToPinGroup(pin, pinGroupId);
                } else {
                    // Outside a pin group no API call is made here; the pin is only handed to
                    // pinNameListener, if one is set.
                    if (pinNameListener != null) {
                        pinNameListener.onPinNameEntered(pin);
                    }
                }
                // The loading state is shown in both branches.
                showLoading();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any running call is cancelled before the dialog closes, and only the create
                // listener is told directly.
                pinAPI.cancelCall();
                getDialog().cancel();
                if(createPinListener != null) {
                    createPinListener.onCreatePinCancel();
                }
            }
        });
    }

    // Gets the name entered by the user
    private String getPinName () {
        String pinName = editName.getText().toString();
        // Whitespace-only text counts as empty, so "   " yields the hint; any other text is
        // returned untrimmed, so " Lake " stays as typed.
        if(pinName.trim().isEmpty()) {
            pinName = editName.getHint().toString();
        }
        return pinName;
    }

    // Successful Pin name save callback
    @Override
    public void onPostPinSuccess(LocationModel updatedPin) {
        // The analytics event is sent only for dialogs built by newCreateInstance.
        if(isCreateInstance) {
            EventBuilder.createAnalyticsEvent("user_pin_create")
                    .addParameter("latitude", updatedPin.getLatitude())
                    .addParameter("longitude", updatedPin.getLongitude())
                    .addParameter("name", updatedPin.getName())
                    .sendEvent();
        }
        // The create listener takes precedence; if both listeners are set, only it hears of the
        // success.
        if(createPinListener != null) {
            createPinListener.onCreatePinSuccess(markerId, updatedPin);
        } else if(updatePinListener != null) {
            updatePinListener.onUpdatePinSuccess(markerId, updatedPin);
        }
        dismiss();
    }

    // Failure Pin name save callback
    @Override
    public void onPostPinFailure() {
        showError();
    }

    // Canceled Pin name save callback
    @Override
    public void onPostPinCanceled() {
        // Uses the same precedence as success: the create listener first, then the update
        // listener.
        if(createPinListener != null) {
            createPinListener.onCreatePinCancel();
        } else if(updatePinListener != null) {
            updatePinListener.onUpdatePinCancel();
        }
        dismiss();
    }

    /**
     * The Save label is left as it is, so after a failure it keeps reading "try again" while a
     * retry loads.
     */
    private void showLoading() {
        nameErrorText.setVisibility(View.GONE);
        nameProgress.setVisibility(View.VISIBLE);
        pinNameTitle.setVisibility(View.VISIBLE);
    }

    /**
     * The title is hidden so the error text takes its place; the next text edit resets this
     * through showDialogDefaults.
     */
    private void showError() {
        nameErrorText.setVisibility(View.VISIBLE);
        nameProgress.setVisibility(View.GONE);
        pinNameTitle.setVisibility(View.GONE);
        saveButton.setText(R.string.pin_name_try_again);
    }

    private void showDialogDefaults() {
        nameErrorText.setVisibility(View.GONE);
        nameProgress.setVisibility(View.GONE);
        pinNameTitle.setVisibility(View.VISIBLE);
        saveButton.setText(R.string.pin_name_save);
    }
}
