/*
 * Shows a land owner's parcel details in a dialog and lets the user look up and call a phone
 * number for that owner. The owner comes from the fragment arguments. onCreateView fills the text
 * views, onResume wires the buttons, and the search button starts a PhoneAPI request whose
 * callback is this dialog. onResponse stores the returned record on the owner and, if the record
 * passes the credibility checks, turns the search button into a call button through
 * phoneNumberFound. Calling needs CALL_PHONE permission, which is requested from the activity when
 * missing.
 */
package com.obdatec.app.map;

import android.Manifest;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.obdatec.app.R;
import com.obdatec.app.models.LandOwner;
import com.obdatec.app.z.mike.data.apis.requests.PhoneAPI;
import com.obdatec.app.z.mike.data.models.DataFinderResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LandOwnerDialog extends DialogFragment implements Callback<DataFinderResponse>, PhonePermissionListener {

    public static final String LAND_OWNER_NAME = "land_owner_name";
    public static final String LAND_OWNER_ACRES = "land_owner_acres";
    public static final String LAND_OWNER_ADDRESS = "land_owner_address";
    public static final String LAND_OWNER_CITY = "land_owner_city";
    public static final String LAND_OWNER_STATE = "land_owner_state";
    public static final String LAND_OWNER_ZIP = "land_owner_zip";
    /**
     * Argument key holding the serialized LandOwner that onCreate reads back.
     */
    public static final String LAND_OWNER = "land_owner";

    /**
     * Request code sent with the CALL_PHONE permission request.
     */
    public static final int CALL_PHONE_PERMISSION = 1;

    private TextView ownerNameTextView;
    private TextView acresTextView;
    private TextView addressTextView;
    private TextView cityStateTextView;
    private TextView zipTextView;
    private TextView searchResultTextView;

    private Button searchPhoneButton;
    private Button closeButton;

    private ProgressBar searchingIndicator;

    /**
     * Decides what a tap on the search button does: false starts a search and true dials. It
     * becomes true only for a credible record that has a phone.
     */
    private boolean phoneNumberFound;
    private LandOwner landOwner;

    public LandOwnerDialog() {
    }

    /**
     * The owner is kept in the arguments too, so a fragment the system recreates gets it back in
     * onCreate.
     */
    public static LandOwnerDialog newInstance(LandOwner owner) {
        LandOwnerDialog landOwnerDialog = new LandOwnerDialog();
        landOwnerDialog.landOwner = owner;
        Bundle args = new Bundle();
        args.putSerializable(LAND_OWNER, owner);
        landOwnerDialog.setArguments(args);

        return landOwnerDialog;
    }

    @SuppressWarnings("ConstantConditions")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_land_owner_dialog, container);
        // Views must be bound before setTexts writes into them.
        bindViews(view);
        setTexts();

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces any owner set by newInstance with the one from the arguments, so both creation
        // paths have the same data before onCreateView runs.
        landOwner = (LandOwner) getArguments().getSerializable(LAND_OWNER);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are set here rather than in onCreateView, and setting them again on each
        // resume replaces the previous ones.
        setPhoneSearchOnClick();
        setCloseButtonOnClick();
    }

    private void bindViews(View view) {
        ownerNameTextView = view.findViewById(R.id.owner_name_text_view);
        acresTextView = view.findViewById(R.id.acres_text_view);
        addressTextView = view.findViewById(R.id.address_text_view);
        cityStateTextView = view.findViewById(R.id.city_state_text_view);
        zipTextView = view.findViewById(R.id.zip_text_view);
        searchResultTextView = view.findViewById(R.id.search_result_text_view);

        searchPhoneButton = view.findViewById(R.id.search_phone_button);
        closeButton = view.findViewById(R.id.close_button);

        searchingIndicator = view.findViewById(R.id.searching_indicator);
    }

    private void setTexts() {
        // Missing fields become empty strings or zero acres, so a null city and state show as ", "
        // and null acres shows as "0.00 acres" rather than as null.
        final String firstName = (landOwner.getFirstName() != null) ? landOwner.getFirstName() : "";
        final String lastName = (landOwner.getLastName() != null) ? landOwner.getLastName() : "";
        final Double acres = (landOwner.getAcres() != null) ? landOwner.getAcres().doubleValue() : 0.0;
        final String address = (landOwner.getAddress() != null) ? landOwner.getAddress() : "";
        final String city = (landOwner.getCity() != null) ? landOwner.getCity() : "";
        final String state = (landOwner.getState() != null) ? landOwner.getState() : "";
        final String zip = (landOwner.getZip() != null) ? landOwner.getZip() : "";

        ownerNameTextView.setText(firstName + " " + lastName);
        // Formats with two decimals in the default locale, so 12.5 acres shows as "12.50 acres".
        acresTextView.setText(String.format("%.2f acres", acres));
        addressTextView.setText(address);
        cityStateTextView.setText(city + ", " + state);
        zipTextView.setText(zip);
    }

    private void setPhoneSearchOnClick() {
        searchPhoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap starts the lookup and shows the spinner; once a number is found,
                // the same button places the call instead.
                if (!phoneNumberFound) {
                    searchPhoneRecords();
                    searchPhoneButton.setText("Searching...");
                    searchingIndicator.setVisibility(View.VISIBLE);
                } else if (phoneNumberFound && landOwner.getPhoneRecord().getPhone() != null) {
                    managePhoneCall();
                }
            }
        });
    }

    private void setCloseButtonOnClick() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void searchPhoneRecords() {
        PhoneAPI phoneAPI = new PhoneAPI(this);
        // The lookup sends the raw owner fields, nulls included, whereas the display substitutes
        // empty strings.
        phoneAPI.searchPhoneRecord(
                landOwner.getFirstName(),
                landOwner.getLastName(),
                landOwner.getAddress(),
                landOwner.getCity(),
                landOwner.getState(),
                landOwner.getZip()
        );
    }

    @Override
    public void onResponse(Call<DataFinderResponse> call, Response<DataFinderResponse> response) {
        // The spinner is hidden on every response, whatever its status.
        searchingIndicator.setVisibility(View.INVISIBLE);

        // The returned record replaces any earlier one on the owner, so later taps and checks read
        // this result.
        landOwner.setPhoneRecord(response.body());

        if (landOwner.getPhoneRecord().getPhone() != null && isCrediblePhoneRecord(landOwner)) {
            String phoneNumber = landOwner.getPhoneRecord().getPhone();
            // Splits the first ten characters into area code, prefix and line number, so
            // "5551234567" becomes "(555) 123-4567".
            String firstPart = phoneNumber.substring(0, 3);
            String secondPart = phoneNumber.substring(3 ,6);
            String thirdPart = phoneNumber.substring(6, 10);

            String formattedNumber = "(" + firstPart + ") " + secondPart + "-" + thirdPart;
            searchResultTextView.setText(landOwner.getPhoneRecord().getLineType() + " found for address");
            searchPhoneButton.setText("Call " + formattedNumber);
            phoneNumberFound = true;
        } else {
            // A missing phone, or a record that fails every credibility check, leaves the button
            // in search mode.
            searchPhoneButton.setText("No record found");
            phoneNumberFound = false;
        }
    }

    @Override
    public void onFailure(Call<DataFinderResponse> call, Throwable t) {
        // Network or parsing failures only hide the spinner and show a short toast.
        Toast.makeText(getActivity(), "FAILED", Toast.LENGTH_SHORT).show();
        searchingIndicator.setVisibility(View.INVISIBLE);
    }

    private boolean isCrediblePhoneRecord(LandOwner landOwner) {
        // A record counts if any one check passes: a score above 400, an exact address and city
        // match, or a city match with a score above 150. For example, a score of "420" passes on
        // its own, "200" needs the city to match, and "120" needs both address and city to match.
        boolean qualified = isHighScore(landOwner) || addressesAndCitiesMatch(landOwner) || cityScoreMatch(landOwner);
        return qualified && landOwner.getPhoneRecord().getPhone() != null;
    }

    private boolean isHighScore(LandOwner landOwner) {
        // The score arrives as a string. The null check runs first, a non-numeric value makes
        // parseDouble throw NumberFormatException, and a score of exactly 400 does not pass.
        return landOwner.getPhoneRecord().getWeightedScore() != null
                && Double.parseDouble(landOwner.getPhoneRecord().getWeightedScore()) > 400;
    }

    private boolean addressesAndCitiesMatch(LandOwner landOwner) {
        if (landOwner.getPhoneRecord().getAddress() == null || landOwner.getPhoneRecord().getCity() == null
                || landOwner.getAddress() == null || landOwner.getCity() == null) {
            return false;
        }

        // The comparison ignores case only, with no trimming.
        boolean addressMatch = landOwner.getAddress().toLowerCase().equals(landOwner.getPhoneRecord().getAddress().toLowerCase());
        boolean cityMatch = landOwner.getCity().toLowerCase().equals(landOwner.getPhoneRecord().getCity().toLowerCase());

        return addressMatch && cityMatch;
    }

    private boolean cityScoreMatch(LandOwner landOwner) {
        if (landOwner.getPhoneRecord().getCity() == null || landOwner.getPhoneRecord().getWeightedScore() == null
                || landOwner.getCity() == null) {

            return false;
        }

        boolean cityMatch = landOwner.getCity().toLowerCase().equals(landOwner.getPhoneRecord().getCity().toLowerCase());
        // Both the phone record's fields and the owner's city are null-checked above.
        boolean moderateScore = Double.parseDouble(landOwner.getPhoneRecord().getWeightedScore()) > 150;

        // A score above 150 but not above 400 counts only here, and only together with a matching
        // city.
        return cityMatch && moderateScore;
    }

    private boolean checkForPhonePermission() {
        // Checked on each call attempt, because the user can revoke the permission at any time.
        return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    private void managePhoneCall() {
        if (checkForPhonePermission()) {
            String phoneNumberUri = "tel:" + landOwner.getPhoneRecord().getPhone();
            // ACTION_CALL dials at once with no confirmation screen, which is why CALL_PHONE is
            // required.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(phoneNumberUri));
            startActivity(intent);
        } else {
            // The request is made through the activity, so its result arrives at the activity's
            // onRequestPermissionsResult with code 1, not in this fragment.
            ActivityCompat.requestPermissions(getActivity(),
                    new String[] {Manifest.permission.CALL_PHONE}, CALL_PHONE_PERMISSION);
        }
    }

    @Override
    public void onPhonePermissionGranted() {
        // Re-runs the permission check, placing the call if access is now granted and asking again
        // otherwise.
        managePhoneCall();
    }
}
