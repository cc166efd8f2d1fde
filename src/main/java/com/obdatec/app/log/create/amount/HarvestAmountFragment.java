/*
 * Lets the user set two counts on a HarvestDetail owned by the host activity: how many were seen
 * and how many were harvested. onAttach casts the host to OnHarvestAmountFragmentInteraction, and
 * onViewCreated fetches the shared detail from it before building a row for each count. Each row
 * has minus and plus buttons, a length-filtered EditText, and a mask view that opens the keyboard.
 * Button clicks step the number and write it back as text. A TextWatcher on each field turns an
 * empty field into "0", strips leading zeros, and raises seen or lowers harvested so that
 * harvested never exceeds seen. It also stores both values in the detail and hides a button when
 * its field is at 0 or at the upper limit.
 */
package com.obdatec.app.log.create.amount;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.obdatec.app.R;
import com.obdatec.app.log.create.detail.model.HarvestDetail;
import com.obdatec.app.z.mike.data.utils.helpers.Keyboard;

/**
 * Use the {@link HarvestAmountFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HarvestAmountFragment extends Fragment {
    private static final String TAG = "HarvestAmountFragment";

    private HarvestDetail harvestDetail;

    private static final int LOWER_LIMIT = 0;
    private static final int HARVEST_UPPER_LIMIT = 999;
    private static final int SEEN_UPPER_LIMIT = 99999;

    private EditText seenEditText;
    private EditText harvestEditText;

    /**
     * The host activity, set by the cast in onAttach; it supplies the shared HarvestDetail.
     */
    private OnHarvestAmountFragmentInteraction harvestAmountParent;

    private static final String HIDE_SEEN_ARG = "hide";
    /**
     * Read from the factory argument; true only when the fragment was built by
     * newInstanceWithoutSeenAmount.
     */
    boolean hideSeenView;

    public interface OnHarvestAmountFragmentInteraction {
        HarvestDetail getHarvestDetail();
    }

    public HarvestAmountFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance with both seen and harvest amounts
     *
     * @return A new instance of fragment HarvestAmountFragment.
     */
    public static HarvestAmountFragment newInstance() {
        HarvestAmountFragment fragment = new HarvestAmountFragment();
        Bundle args = new Bundle();
        args.putBoolean(HIDE_SEEN_ARG, false);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Use this factory method to create a new instance with no seen amount view
     *
     * @return A new instance of fragment HarvestAmountFragment.
     */
    public static HarvestAmountFragment newInstanceWithoutSeenAmount() {
        HarvestAmountFragment fragment = new HarvestAmountFragment();
        Bundle args = new Bundle();
        args.putBoolean(HIDE_SEEN_ARG, true);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            hideSeenView = getArguments().getBoolean(HIDE_SEEN_ARG);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnHarvestAmountFragmentInteraction; otherwise this cast throws
        // ClassCastException when the fragment is attached.
        harvestAmountParent = (OnHarvestAmountFragmentInteraction) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_harvest_amount, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Valid only after onAttach. The instance is the activity's own, so every setter call
        // below changes what the activity saves.
        harvestDetail = harvestAmountParent.getHarvestDetail();


        View seenView = view.findViewById(R.id.seen_count_view);
        View harvestView = view.findViewById(R.id.harvest_count_view);

        // The seen row is set up even when it will be hidden, because the harvest listener and
        // watcher read and raise seenEditText. Its watcher reads harvestEditText only when its
        // text changes, so running this setup before the harvest row is safe.
        setupSeenCountItem(seenView);

        // check for separate view
        if (hideSeenView) {
            seenEditText = seenView.findViewById(R.id.amount_edit_text);
            // GONE removes the row from the layout, but its field still takes the raised seen
            // value whenever harvest goes above it.
            seenView.setVisibility(View.GONE);
        }
        setupHarvestCountItem(harvestView);

        TextView harvestNameText = view.findViewById(R.id.harvest_name_text);
        harvestNameText.setText(harvestDetail.getSpecies().getName());

        ImageView harvestIcon = view.findViewById(R.id.harvest_icon_image);
        // Glide loads the species icon asynchronously, tied to this fragment's lifecycle.
        Glide.with(this.getContext())
                .load(harvestDetail.getSpecies().getIconUrl())
                .into(harvestIcon);

        // The harvest item is always set up, so harvestEditText is set here and in the seen
        // listeners that read it.
        setEndSelected(harvestEditText);

    }

    private void setupSeenCountItem(View seenView) {
        Drawable minusImage = new IconAmountStateDrawable(getContext(), R.drawable.icon_harvest_minus);
        Drawable plusImage = new IconAmountStateDrawable(getContext(), R.drawable.icon_harvest_plus);

        setCountTitleText(seenView, R.string.count_title_saw_add_screen);

        seenEditText = seenView.findViewById(R.id.amount_edit_text);
        seenEditText.setText(String.valueOf(harvestDetail.getSeen()));
        // Five digits match SEEN_UPPER_LIMIT of 99999 and keep the parsed text within int range.
        seenEditText.setFilters(getMaxLength(5)); // max 99999

        seenView.findViewById(R.id.mask_view).setOnClickListener(getOnMaskClickListener(seenEditText));

        ImageButton rightImageButton = seenView.findViewById(R.id.plus_button);
        ImageButton leftImageButton  = seenView.findViewById(R.id.minus_button);


        rightImageButton.setImageDrawable(plusImage);
        leftImageButton.setImageDrawable(minusImage);

        View.OnClickListener listener = getSeenClickListener();

        rightImageButton.setOnClickListener(listener);
        leftImageButton.setOnClickListener(listener);
        // The watcher is attached only after setText, so it doesn't run for the starting value.
        // The minus button's starting visibility is set here instead: hidden when the count is 0.
        leftImageButton.setVisibility(harvestDetail.getSeen() > LOWER_LIMIT ? View.VISIBLE : View.INVISIBLE);

        seenEditText.addTextChangedListener(getTextWatcher(seenEditText, leftImageButton, rightImageButton));
    }

    private void setupHarvestCountItem(View harvestView) {
        Drawable minusImage = new IconAmountStateDrawable(getContext(), R.drawable.icon_harvest_minus);
        Drawable plusImage = new IconAmountStateDrawable(getContext(), R.drawable.icon_harvest_plus);

        setCountTitleText(harvestView, R.string.count_title_harvest_add_screen);

        harvestEditText = harvestView.findViewById(R.id.amount_edit_text);
        harvestEditText.setText(String.valueOf(harvestDetail.getHarvested()));
        // Three digits match HARVEST_UPPER_LIMIT of 999.
        harvestEditText.setFilters(getMaxLength(3)); // max 999

        harvestView.findViewById(R.id.mask_view).setOnClickListener(getOnMaskClickListener(harvestEditText));

        View.OnClickListener listener = getHarvestClickListener();
        ImageButton leftImageButton = harvestView.findViewById(R.id.minus_button);
        ImageButton rightImageButton = harvestView.findViewById(R.id.plus_button);

        leftImageButton.setImageDrawable(minusImage);
        rightImageButton.setImageDrawable(plusImage);

        rightImageButton.setOnClickListener(listener);
        leftImageButton.setOnClickListener(listener);
        leftImageButton.setVisibility(harvestDetail.getHarvested() > LOWER_LIMIT ? View.VISIBLE : View.INVISIBLE);

        harvestEditText.addTextChangedListener(getTextWatcher(harvestEditText, leftImageButton, rightImageButton));
    }

    /**
     *
     * @return the default click listener for the harvest update events
     */
    private View.OnClickListener getHarvestClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: harvest 5 and seen 5, then plus gives 6. That is above seen, so seen is
                // raised to 6 first and harvested stays no greater than seen.
                int value = convertToNewNumberValue(harvestEditText, v.getId());

                //If the harvest value is greater than seen, we need to add to the seen view
                if (value > convertToNumberValue(seenEditText)) {
                    seenEditText.setText(String.valueOf(value));
                    harvestDetail.setSeen(value);
                }

                // setText also fires the harvest watcher, which repeats the comparison, stores the
                // value and updates the button visibility.
                harvestEditText.setText(String.valueOf(value));
                harvestDetail.setHarvested(value);
            }
        };
    }

    /**
     *
     * @return the default click listener for the seen update events
     */
    private View.OnClickListener getSeenClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: seen 4 and harvest 4, then minus gives 3. The harvest field is lowered
                // to 3, and the harvest field's watcher then stores harvested 3 in harvestDetail.
                int value = convertToNewNumberValue(seenEditText, view.getId());

                // If the new seen value is less than harvest, subtract from harvest as well
                if (value < convertToNumberValue(harvestEditText)) {
                    harvestEditText.setText(String.valueOf(value));
                    harvestDetail.setSeen(value);
                }

                seenEditText.setText(String.valueOf(value));
                harvestDetail.setSeen(value);
            }
        };
    }

    private int convertToNumberValue(EditText edittext) {
        return Integer.parseInt(edittext.getText().toString());
    }

    /**
     * Steps the field's current number by the clicked button's id. With "3", plus gives 4; with
     * "0", minus gives -1, which is clamped to 0. There is no upper clamp here; the text watcher
     * hides the plus button when the value reaches the limit.
     */
    private int convertToNewNumberValue(EditText edittext, int id) {
        int value = convertToNumberValue(edittext);

        if (id == R.id.plus_button) {
            value++;
        } else if (id == R.id.minus_button) {
            value--;
        } else {
            // This else should never happen
            value = 0;
        }

        if (value < 0) {
            value = 0;
        }

        return value;
    }

    /**
     *
     * @return click listener for the edittext mask views
     */
    private View.OnClickListener getOnMaskClickListener(final EditText editText) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Keyboard.show(getContext());
                // With the cursor at the end, typed digits are added after the current count.
                setEndSelected(editText);
            }
        };
    }

    /**
     *
     * @return an editable, watcher for the count edittexts
     */
    private TextWatcher getTextWatcher(final EditText editText, final ImageButton leftButton, final ImageButton rightButton) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            // Makes sure there is always a value
            @Override
            public void afterTextChanged(Editable editable) {
                // Edits made here re-enter afterTextChanged recursively. Deleting the last digit
                // leaves "", which becomes "0". A leading 0 is removed once per pass, so "007"
                // becomes "07" and then "7" through the nested calls.
                if (editable.length() == 0) {
                    editable.insert(0, "0");
                } else if (editable.toString().startsWith("0") && editable.length() > 1) {
                    // Get rid of the leading 0
                    editable.replace(0, editable.length(), editable.toString().substring(1));
                }

                int newValue = Integer.valueOf(editable.toString());
                // Example: harvest typed to 8 while seen is 6 raises seen to 8. The seen watcher
                // then compares 8 with harvest, which is already 8, so the two fields don't keep
                // updating each other.
                if (editText == harvestEditText) {
                    if (newValue > convertToNumberValue(seenEditText)) {

                        seenEditText.setText(String.valueOf(newValue));
                        harvestDetail.setSeen(newValue);
                    }

                    harvestDetail.setHarvested(newValue);
                }

                if (editText == seenEditText) {
                    // Example: seen typed to 2 while harvest is 5 lowers harvest to 2. The harvest
                    // watcher then finds 2 is not above seen 2 and stops there.
                    if (newValue < convertToNumberValue(harvestEditText)) {

                        harvestEditText.setText(String.valueOf(newValue));
                        harvestDetail.setHarvested(newValue);
                    }

                    harvestDetail.setSeen(newValue);
                }

                // Change the button visibility depending on the values
                int editValue = convertToNumberValue(editText);

                boolean minReached = (editValue == 0);
                // The limit depends on which field this watcher belongs to: 999 for harvest, 99999
                // for seen. At either end the matching button becomes INVISIBLE, which keeps its
                // space in the layout.
                boolean maxReached = (editText == harvestEditText) ? editValue == HARVEST_UPPER_LIMIT : editValue == SEEN_UPPER_LIMIT;

                leftButton.setVisibility(minReached ? View.INVISIBLE : View.VISIBLE);
                rightButton.setVisibility(maxReached ? View.INVISIBLE : View.VISIBLE);

                setEndSelected(editText);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Do nothing
            }
        };
    }

    private void setEndSelected(EditText editText) {
        // Places the cursor after the last character of the field's current text.
        Selection.setSelection(editText.getText(), editText.getText().length());
    }

    private void setCountTitleText(View view, int stringResource) {
        TextView titleText = view.findViewById(R.id.amount_title_text);
        titleText.setText(stringResource);
    }

    private InputFilter[] getMaxLength(int length) {
        return new InputFilter[] { new InputFilter.LengthFilter(length) };
    }

}
