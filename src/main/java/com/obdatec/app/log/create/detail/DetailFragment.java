/*
 * Shows the detail rows of a log being built (photos, notes, gear, location, harvests, date,
 * privacy) and keeps the sConstructedLog from its static getter in step with edits made on them.
 * Row actions reach the OnDetailListener made here. Each action updates the log or the details
 * list, tells the adapter which rows changed, then calls verifyValidLog, which reports to the
 * host. Other screens are started through the activity, and the public handle and set methods take
 * their results as JSON or models. The host must be a LogCreateActivity implementing
 * DetailFragmentListener.
 */
package com.obdatec.app.log.create.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.obdatec.app.R;
import com.obdatec.app.data.Location;
import com.obdatec.app.log.create.LogCreateActivity;
import com.obdatec.app.log.create.amount.HarvestAmountActivity;
import com.obdatec.app.log.create.detail.adapter.DetailDecoration;
import com.obdatec.app.log.create.detail.adapter.DetailRecyclerViewAdapter;
import com.obdatec.app.log.create.detail.model.DateDetail;
import com.obdatec.app.log.create.detail.model.Detail;
import com.obdatec.app.log.create.detail.model.HarvestDetail;
import com.obdatec.app.log.create.detail.model.ImageCollectionDetail;
import com.obdatec.app.log.create.detail.model.LocationDetail;
import com.obdatec.app.log.create.sConstructedLog;
import com.obdatec.app.models.Species;
import com.obdatec.app.tracking.EventBuilder;
import com.obdatec.app.z.mike.controllers.gear.GearSearchActivity;
import com.obdatec.app.z.mike.data.apis.requests.SpeciesAPI;
import com.obdatec.app.z.mike.data.models.gear.Gear;
import com.obdatec.app.z.mike.data.models.location.LocationModel;
import com.obdatec.app.z.mike.data.models.species.SpeciesModel;
import com.obdatec.app.z.mike.views.viewHolders.GearFeaturedViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

public class DetailFragment extends Fragment
        implements DatePickerFragment.OnDateSetListener, TimePickerFragment.OnTimePickedListener
{

    /**
     * These codes go with getActivity().startActivityForResult, so the answers arrive in the host
     * activity's onActivityResult, not in this fragment's.
     */
    public final static int GEAR_SEARCH_REQUEST = 2;
    public final static int HARVEST_REQUEST = 3;
    public final static int LOCATION_SEARCH_REQUEST = 4;

    /**
     * Row 0 is the image collection only while the log has photos; without them setUpDetails never
     * adds that row and row 0 is notes.
     */
    private static final int IMAGE_COLLECTION_INDEX = 0;
    private static final String TAG = "DetailFragment";
    private DetailRecyclerViewAdapter detailAdapter;
    private List<Detail> details;
    private sConstructedLog constructedLog;
    private OnDetailListener detailListener;
    private LogCreateActivity mLogCreateActivity;
    private DetailFragmentListener detailFragmentListener;

    public static DetailFragment newInstance()
    {
        return new DetailFragment();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Fetched here because onCreate's analytics event reads the photo count from it, and
        // onAttach runs before onCreate.
        constructedLog = sConstructedLog.getConstructedLog();
        // The host must implement DetailFragmentListener, otherwise this cast throws
        // ClassCastException while attaching.
        detailFragmentListener = (DetailFragmentListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        //Send analytics event
        createAnalyticsEvent_DetailsStarted();
        details = new ArrayList<>(9);
        // Stores this fragment in the activity's mLogDetailFragment field; the cast there also
        // requires the host to be a LogCreateActivity.
        setParentDetailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_log_create_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        setUpRecyclerView(view);
        // Must follow setUpRecyclerView, since populateDefaultDetails uses detailListener and
        // detailAdapter, which are null before it runs.
        populateDefaultDetails();
    }

    private void setUpRecyclerView(View view)
    {
        detailListener = getOnDetailListener();
        // The adapter gets the details list itself, so edits to that list show on screen only once
        // the matching notify call is made.
        detailAdapter = new DetailRecyclerViewAdapter(details, detailListener, getGearClickHandler());

        RecyclerView detailRecyclerView = view.findViewById(R.id.detail_recycler_view);
        detailRecyclerView.addItemDecoration(new DetailDecoration());
        detailRecyclerView.setAdapter(detailAdapter);
    }

    private void setParentDetailFragment()
    {
        mLogCreateActivity = (LogCreateActivity) getActivity();
        mLogCreateActivity.mLogDetailFragment = this;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        Runtime.getRuntime().gc();
    }

    private void createAnalyticsEvent_DetailsStarted()
    {
        // media_count is the number of photo files in the log at the moment this screen is
        // created.
        EventBuilder.createAnalyticsEvent("activitylog_create_detail_view")
                .addParameter("media_count", Integer.valueOf(constructedLog.getLogPhotoFiles().size()))
                .sendEvent();
    }

    private GearFeaturedViewHolder.ThumbnailClickHandler getGearClickHandler()
    {
        return new GearFeaturedViewHolder.ThumbnailClickHandler()
        {
            @Override
            public void onClick(Gear gearItem)
            {
            }
        };
    }

    //PUBLIC SELF-MANAGING METHODS - Can be called by other objects to request modification

    //****Detail management****//

    public void populateDefaultDetails()
    {
        // With two photos, size is 2, hasFiles is true and setUpDetails puts an image collection
        // row at index 0; with none, the list starts at the notes row.
        int size = constructedLog.getLogPhotoFiles().size();
        boolean hasFiles = (size > 0);

        setUpDetails(size);

        //Force enable/disable privacy view of image collection detail if has images
        detailListener.setPrivacyEnabled(IMAGE_COLLECTION_INDEX, hasFiles);

        // A full refresh, because the rows were added in bulk rather than one at a time.
        detailAdapter.notifyDataSetChanged();
        verifyValidLog();
    }

    private void setUpDetails(int size)
    {
        // Rows go in this order: optional image collection, notes, gear, location, each saved
        // harvest, the extra harvest row, date, privacy. With no photos and no harvests that makes
        // 6 rows, with location at 2. With photos and two harvests it makes 9, with location at 3.
        if (size > 0)//Add detail for image collection
            details.add(new ImageCollectionDetail(constructedLog.getLogPhotoFiles()));

        //The rest of the default details can be added
        details.add(constructedLog.getNotesDetail());
        details.add(constructedLog.getGearDetail());
        details.add(constructedLog.getLocationDetail());
        details.addAll(constructedLog.getHarvestDetails());
        // A placeholder row that adds a harvest
        details.add(new HarvestDetail());
        details.add(constructedLog.getDateDetail());
        details.add(constructedLog.getPrivacyDetail());
    }

    //****Location****//

    public void handleLocationSearchResult(String json)
    {
        Gson gson = new Gson();
        // Gson fills the Location from the returned JSON by matching field names.
        Location logLocation = gson.fromJson(json, Location.class);
        constructedLog.setLocation(logLocation);
        notifyLocationDetailChanged();
    }

    public void notifyLocationDetailChanged()
    {
        // Searches rather than using a fixed index, since the location row sits at 2 without
        // photos and at 3 with them; the value stays -1 if no such row exists.
        int locationPosition = -1;
        for (int i = 0, size = details.size(); i < size; i++)
        {
            if (details.get(i) instanceof LocationDetail)
            {
                locationPosition = i;
                break;
            }
        }

        detailListener.notifyLocationChanged(locationPosition);
    }

    //****Harvest****//

    /**
     * A harvest the amounts screen returned: a species already in the log gets its new counts,
     * a new one is added. The rows are rebuilt, as they shift.
     */
    public void handleHarvestResult(String json)
    {
        HarvestDetail harvestDetail = new Gson().fromJson(json, HarvestDetail.class);
        if (constructedLog.containsHarvest(harvestDetail))
            constructedLog.replaceHarvestDetail(harvestDetail);
        else
            constructedLog.addHarvestDetail(harvestDetail);
        details.clear();
        // Rebuilt with the current photo count, so the image collection row is kept exactly when
        // the log still has photo files.
        setUpDetails(constructedLog.getLogPhotoFiles().size());
        detailAdapter.notifyDataSetChanged();
        verifyValidLog();
    }

    private void openHarvestAmount(HarvestDetail harvestDetail)
    {
        Intent intent = new Intent(getContext(), HarvestAmountActivity.class);
        // The harvest travels as JSON under the key from the harvest_intent_extra string; the
        // amounts screen's answer reaches the activity with HARVEST_REQUEST.
        intent.putExtra(getString(R.string.harvest_intent_extra), new Gson().toJson(harvestDetail));
        getActivity().startActivityForResult(intent, HARVEST_REQUEST);
    }

    /**
     * Lists the species a log can hold; the one picked goes on to the amounts screen.
     */
    private void pickHarvestSpecies()
    {
        SpeciesAPI speciesAPI = new SpeciesAPI();
        speciesAPI.setOnGetSpeciesCallbacks(new SpeciesAPI.OnGetSpeciesCallbacks()
        {
            @Override
            public void onGetSpeciesSuccess(final List<SpeciesModel> speciesModels)
            {
                // The list can arrive after the fragment has left its activity, when getContext()
                // is null; then no dialog is built.
                if (getContext() == null || speciesModels == null) return;
                String[] names = new String[speciesModels.size()];
                for (int i = 0; i < names.length; i++) names[i] = speciesModels.get(i).getName();
                new AlertDialog.Builder(getContext())
                        .setTitle(R.string.log_create_add_harvest)
                        .setItems(names, (dialog, which) -> {
                            Gson gson = new Gson();
                            // SpeciesModel becomes Species by a JSON round trip, so fields carry
                            // over only where their names match.
                            Species species = gson.fromJson(gson.toJson(speciesModels.get(which)), Species.class);
                            openHarvestAmount(new HarvestDetail(species));
                        })
                        .show();
            }

            @Override
            public void onGetSpeciesFailure(Throwable throwable)
            {
            }
        });
        speciesAPI.getSpecies(null, null, null, false, null, null, true, null, null);
    }

    //****Date & Time****//

    @Override
    public void onDateSet(LocalDate date)
    {
        // Date and time are stored separately in the log but shown in one DateDetail row, which is
        // why both setters end in notifyDateChanged.
        constructedLog.setDate(date);
        notifyDateChanged();
    }

    @Override
    public void onTimeSet(LocalTime time)
    {
        constructedLog.setTime(time);
        notifyDateChanged();
    }

    /**
     * Refreshes only the first DateDetail row found, then rechecks validity, since a cleared or
     * set date can change it.
     */
    private void notifyDateChanged()
    {
        //Notify adapter of changed
        for (int i = 0; i < details.size(); i++)
        {
            if (details.get(i) instanceof DateDetail)
            {
                detailAdapter.notifyItemChanged(i);
                break;
            }
        }

        verifyValidLog();
    }

    //****Map****//

    public void setLogLocation(LocationModel locationModel)
    {
        // Copies the map's LocationModel into a log Location, joining latitude and longitude into
        // one LatLng, then refreshes the row as a search result does.
        Location logLocation = new Location();
        logLocation.setObjectType(locationModel.getObjectType());
        logLocation.setObjectId(locationModel.getObjectId());
        logLocation.setName(locationModel.getName());
        logLocation.setSubtext(locationModel.getSubtext());
        logLocation.setLatLng(new LatLng(locationModel.getLatitude(), locationModel.getLongitude()));

        constructedLog.setLocation(logLocation);
        notifyLocationDetailChanged();
    }

    //****Other****//

    private void verifyValidLog()
    {
        // The log counts as valid as soon as any single row reports a valid entry; an empty list
        // leaves it false. Every edit path ends here so the host's flag stays current.
        boolean validLog = false;
        for (Detail detail : details)
        {
            if (detail.isValidEntry())
            {
                validLog = true;
                break;
            }
        }

        detailFragmentListener.setIsValidLog(validLog);
    }

    public DetailRecyclerViewAdapter getDetailAdapter()
    {
        return detailAdapter;
    }

    private OnDetailListener getOnDetailListener()
    {
        return new OnDetailListener()
        {
            // The position comes from notifyLocationDetailChanged, and the cast below requires it
            // to point at the LocationDetail row.
            @Override
            public void notifyLocationChanged(int position)
            {
                //If title not empty, enable location privacy
                setPrivacyEnabled(2, !((LocationDetail) details.get(position)).getLocationTitle().isEmpty());
                //Notify adapter
                detailAdapter.notifyItemChanged(position);
                verifyValidLog();
            }

            @Override
            public void startLocationSearchIntent()
            {
                //Send analytics event
                EventBuilder.createAnalyticsEvent("location_search_view")
                        .sourceView("activitylog_create")
                        .sendEvent();
                // The analytics event is sent first, then the activity opens the location search.
                mLogCreateActivity.openLocationSearchActivity();
            }

            @Override
            public void requestDateDialog()
            {
                // Shown with the child fragment manager, which makes this fragment the picker's
                // parent fragment. That lets the picker still reach onDateSet here when a
                // recreated picker has lost its set listener.
                DatePickerFragment dateFragment = new DatePickerFragment();
                dateFragment.setListener(DetailFragment.this);
                dateFragment.show(getChildFragmentManager(), "datePicker");
            }

            @Override
            public void requestTimeDialog()
            {
                // Same as the date picker: the child fragment manager makes this fragment the
                // fallback receiver through getParentFragment.
                TimePickerFragment timeFragment = new TimePickerFragment();
                timeFragment.setListener(DetailFragment.this);
                timeFragment.show(getChildFragmentManager(), "timePicker");
            }

            @Override
            public void setPrivacyEnabled(int position, boolean isEnabled)
            {
            }

            @Override
            public void setPrivacyShared(int position, boolean isShared)
            {
            }

            @Override
            public void removeGearItem(int removePosition)
            {
                // The whole list is refreshed, since the gear row's contents change while no row
                // is added or removed.
                constructedLog.removeGear(removePosition);
                detailAdapter.notifyDataSetChanged();
                verifyValidLog();
            }

            // Works on row 0, which is the image collection only while photos exist. When the last
            // photo goes, that row is removed and every later row moves up one, so location goes
            // from 3 to 2. The host drops the removed position either way.
            @Override
            public void removeImageCollectionItem(int removePosition)
            {
                //Get image detail collection
                ImageCollectionDetail imageCollectionDetail = (ImageCollectionDetail) details.get(IMAGE_COLLECTION_INDEX);
                //Remove image from collection detail
                imageCollectionDetail.removeImageLocation(removePosition);
                //Update selected image position in parent
                detailFragmentListener.removeSelectedImagePosition(removePosition);

                //If the image collection still has images
                if (imageCollectionDetail.size() > 0)
                    //Notify item changed
                    detailAdapter.notifyItemChanged(IMAGE_COLLECTION_INDEX);
                else//Else there are no more images
                {
                    //Remove the image collection detail
                    details.remove(IMAGE_COLLECTION_INDEX);
                    //Notify item removed
                    detailAdapter.notifyItemRemoved(0);
                    //Disable privacy detail
                    setPrivacyEnabled(IMAGE_COLLECTION_INDEX, false);
                }

                verifyValidLog();
            }

            @Override
            public void removeHarvestDetail(int removePosition)
            {
                // The row is taken out of both the list and the log; notifyItemRemoved lets the
                // adapter move every later row up by one index.
                constructedLog.removeHarvestDetail((HarvestDetail) details.remove(removePosition));
                detailAdapter.notifyItemRemoved(removePosition);
                verifyValidLog();
            }

            @Override
            public void openHarvestDetail(int position)
            {
                HarvestDetail harvestDetail = (HarvestDetail) details.get(position);
                // A valid harvest reopens the amounts screen for editing; an invalid one, such as
                // the extra harvest row, needs a species picked first.
                if (harvestDetail.isValidEntry())
                    openHarvestAmount(harvestDetail);
                else
                    pickHarvestSpecies();
            }

            // Clearing the date keeps the row in place; only its contents refresh before validity
            // is checked again.
            @Override
            public void removeDate(int position)
            {
                //Reset date in constructed log
                constructedLog.setDate(null);
                //Notify change
                detailAdapter.notifyItemChanged(position);
                verifyValidLog();
            }

            // Clearing the time works like clearing the date: the shared row stays and only
            // refreshes.
            @Override
            public void removeTime(int position)
            {
                //Reset time in constructed log
                constructedLog.setTime(null);
                //Notify change
                detailAdapter.notifyItemChanged(position);
                verifyValidLog();
            }

            @Override
            public void addGearItem()
            {
                // Gear search opens with an empty query string, and its result reaches the
                // activity with GEAR_SEARCH_REQUEST.
                Intent i = GearSearchActivity.newIntent(getContext(), "");
                getActivity().startActivityForResult(i, GEAR_SEARCH_REQUEST);
            }

            @Override
            public void notifyNotesChanged(int position)
            {
                // A notes edit changes no row positions here, so only validity is rechecked.
                verifyValidLog();
            }
        };
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }


}
