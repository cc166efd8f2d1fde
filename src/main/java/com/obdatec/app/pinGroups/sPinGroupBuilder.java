/*
 * Holds one shared PinGroup being assembled, reached through a singleton created on first use, and
 * a dialog fragment for entering the group's name. getPinGroup creates a fresh empty group after
 * setPinGroupToNull. getPins filters the group's pins by user pin type id, where "0" means no
 * filter. The dialog needs setDependencies before showDialog. Its Continue button stays disabled
 * until the name field holds text, and it then hands the name to the listener.
 */
package com.obdatec.app.pinGroups;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.obdatec.app.R;
import com.obdatec.app.data.maps.get.Pin;

import java.util.ArrayList;

import javax.annotation.Nullable;

public class sPinGroupBuilder {
	/**
	 * Created on the first getInstance call and shared after that.
	 */
	private static sPinGroupBuilder pinGroupBuilder;
	private PinGroup pinGroup = new PinGroup();
	private PinGroupListener listener;

	private sPinGroupBuilder() {

	}

	public static sPinGroupBuilder getInstance() {
		if (pinGroupBuilder == null) {
			pinGroupBuilder = new sPinGroupBuilder();
		}
		return pinGroupBuilder;
	}

	public PinGroup getPinGroup() {
		// After setPinGroupToNull, the next call gives a new empty group instead of null.
		if (pinGroup == null) {
			pinGroup = new PinGroup();
		}
		return pinGroup;
	}

	public void setPinGroup(PinGroup pinGroup) {
		this.pinGroup = pinGroup;
	}

	/**
	 * "0" (any case) returns the group's pin list as is; otherwise a new list holds only pins
	 * whose type id matches ignoring case, so "5" keeps pins of type "5".
	 */
	public ArrayList<Pin> getPins(@Nullable String userPinTypeId) {
		if (!userPinTypeId.equalsIgnoreCase("0")) {
			ArrayList<Pin> pins = new ArrayList<>();
			for (Pin pin : pinGroup.getPins()) {
				if (pin.getPinType()
				       .getUserPinTypeID()
				       .equalsIgnoreCase(userPinTypeId)) {
					pins.add(pin);
				}
			}
			return pins;

		} else {
			return pinGroup.getPins();
		}
	}

	public void setPinGroupToNull() {
		this.pinGroup = null;
	}

	/**
	 * Asks for the group name; the result goes to the PinGroupListener given through
	 * setDependencies.
	 */
	public static class PinGroupNameDialogFragment extends DialogFragment {
		LayoutInflater inflater;
		FragmentManager fragmentManager;
		EditText pinGroupNameField;
		PinGroupListener listener;
		Button positiveButton;

		@Override
		public void onCreate(@Nullable Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Recreated by the system, as after a rotation, it lacks the listener and inflater that
			// only setDependencies gives, so it closes instead of being built.
			if (listener == null) {
				dismiss();
			}
		}

		@Override
		public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
			// Use the Builder class for convenient dialog construction
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

			// Inflate the dialog layout; null parent because it goes into the dialog
			View view = inflater.inflate(R.layout.pin_group_name_dialog, null);
			// Kept in a field so the button handlers and the text watcher read the same view.
			pinGroupNameField = view.findViewById(R.id.pin_group_name_edit_text);

			// Set the layout for the dialog
			builder.setView(view)
			       .setPositiveButton("Continue", new DialogInterface.OnClickListener() {
				       @Override
				       public void onClick(DialogInterface dialogInterface, int i) {
					       // An empty name only sets a hint; a non-empty name, taken as typed
					       // without trimming, goes to the listener.
					       if (pinGroupNameField.getText()
					                            .toString()
					                            .equalsIgnoreCase("")
								   || pinGroupNameField.getText() == null) {
							      pinGroupNameField.setHint("Please enter a name");
						       } else {
							       String name = pinGroupNameField.getText()
							                                      .toString();
							       listener.onPinGroupNameEntered(name);
							       dialogInterface.dismiss();
							}
				       }
			       })
			       .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
				       @Override
				       public void onClick(DialogInterface dialog, int id) {
					       // Cancels the dialog first, then tells the listener the name entry was
					       // dropped.
					       dialog.cancel();
					       listener.onPinGroupNameCanceled();
				       }
			       });

			return builder.create();
		}

		@Override
		public void onStart() {
			super.onStart();
			// The dialog's buttons exist only once it is shown, so the positive button is fetched
			// here rather than in onCreateDialog; it starts disabled because the field starts
			// empty.
			AlertDialog d = (AlertDialog) getDialog();
			if (d != null) {
				positiveButton = d.getButton(Dialog.BUTTON_POSITIVE);
				positiveButton.setEnabled(false);
			}
			// onStart runs each time the fragment starts, and each run adds another watcher; all
			// of them set the same enabled state.
			setEditTextListener(pinGroupNameField, positiveButton);
		}

		/**
		 * Must be called before showDialog: onCreate dismisses when the listener is missing, and
		 * onCreateDialog inflates through this inflater.
		 */
		public void setDependencies(PinGroupListener listener, LayoutInflater inflater,
		                            FragmentManager fragmentManager) {
			this.listener = listener;
			this.inflater = inflater;
			this.fragmentManager = fragmentManager;
		}

		public void showDialog() {
			// The tag names this fragment in the FragmentManager.
			this.show(fragmentManager, "PinGroupNameDialogFragment");
		}

		private void setEditTextListener(EditText editText, Button positiveButton) {
			editText.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// Only an empty field disables the button; whitespace alone counts as text and
					// enables it.
					if (pinGroupNameField.getText()
					                     .toString()
					                     .equals("")) {
						positiveButton.setEnabled(false);
					} else {
						positiveButton.setEnabled(true);
					}

				}

				@Override
				public void afterTextChanged(Editable s) {

				}
			});
		}


	}

}
