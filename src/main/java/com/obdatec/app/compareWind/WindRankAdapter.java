/*
 * Fills a RecyclerView with ranked locations for one hour of one forecast day, one row per rank
 * entry. The constructor takes the day at viewIndex from the shared sWindComparison forecast,
 * which must already be set, and starts on the hour at index 11. setForecastHour then switches to
 * another hour of the same day. Each bound row shows the rank's name, its position, a percent
 * rating with a colour band and one rotated arrow per ideal wind. Tapping a row turns the bound
 * rank's coordinates into a camera position for the WindComparisonListener.
 */
package com.obdatec.app.compareWind;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.obdatec.app.R;
import com.obdatec.app.data.maps.post.IdealWindDirection;
import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastDay;
import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastHour;

import io.realm.RealmList;

public class WindRankAdapter extends RecyclerView.Adapter<WindRankAdapter.ViewHolder>
{
    private Context context;
    private WindComparisonListener listener;
    /**
     * forecastHour is always taken from forecastDay's hour list, either by the constructor or by
     * setForecastHour.
     */
    private ForecastDay forecastDay;
    private ForecastHour forecastHour;

    public WindRankAdapter(Context context, int viewIndex, WindComparisonListener listener)
    {
        this.context = context;
        this.listener = listener;
        forecastDay = sWindComparison.getWindComparison().getForecast().getForecast().get(viewIndex);
        // The day must hold at least 12 hours, or get throws IndexOutOfBoundsException.
        forecastHour = forecastDay.getHours().get(11);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View menuItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wind_rank_item, viewGroup, false);
        return new ViewHolder(menuItem);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // The holder is static and has no adapter reference, so the listener is handed over on
        // each bind; the click handler reads it only when tapped.
        viewHolder.listener = listener;
        viewHolder.mPinTitleTextView.setText(forecastHour.getRanks().get(i).getName());
        // mRank is kept so that a later tap builds its camera position from the rank this row
        // shows now.
        viewHolder.mRank = forecastHour.getRanks().get(i);
        // Rank numbers are 1-based, so position 0 shows "Rank #1".
        viewHolder.mRankTextView.setText("Rank #"+(i+1));
        viewHolder.mIdealWindList = forecastHour.getRanks().get(i).getIdealWinds();
        // A recycled row keeps its old arrows, so they are removed before this rank's arrows are
        // added; without this, arrows would pile up across binds.
        viewHolder.mIdealWindFrameLayout.removeAllViews();
        if(forecastHour.getRanks().get(i).getPercent() == null){
            // A recycled row may carry a rated row's tint, so it is cleared here.
            viewHolder.mRankDetailsLinearLayout.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.mNoWindTextView.setVisibility(View.VISIBLE);
            viewHolder.mRatingTextView.setText("-");
        }else{
            viewHolder.mNoWindTextView.setVisibility(View.GONE);
            viewHolder.mRatingTextView.setText(forecastHour.getRanks().get(i).getPercent()+"%");
            // The percent string is parsed as a double for the tint: "85" gives green, "60" grey
            // and "39.5" red. A non-numeric string makes parseDouble throw.
            viewHolder.setBackgroundColor(Double.parseDouble(forecastHour.getRanks().get(i).getPercent()));
        }
        // All arrows go into the same FrameLayout, so they stack on one spot and differ only by
        // their rotation.
        for(IdealWind wind: viewHolder.mIdealWindList){
            ImageView windImageView = new ImageView(context);
            rotateIdealWindImageView(windImageView,getWindDirection(wind.getDirection()));
            windImageView.setImageResource(R.drawable.ic_wind_orange);
            viewHolder.mIdealWindFrameLayout.addView(windImageView);
        }
    }

    @Override
    public int getItemCount() {
        // The count is read from the hour being shown.
        return forecastHour.getRanks().size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        public IdealWindRank mRank;
        public RealmList<IdealWind> mIdealWindList;
        public TextView mPinTitleTextView;
        public TextView mRatingTextView;
        public TextView mNoWindTextView;
        public TextView mRankTextView;
        public FrameLayout mIdealWindFrameLayout;
        public LinearLayout mRankDetailsLinearLayout;
        public WindComparisonListener listener;
        /**
         * Each tint is half transparent, with alpha 128 out of 255.
         */
        public int green = Color.argb(128, 0, 255, 0);
        public int red = Color.argb(128, 255, 0, 0);
        public int grey = Color.argb(128, 0, 0, 0);

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mPinTitleTextView = itemView.findViewById(R.id.pin_title_text_view);
            mRatingTextView = itemView.findViewById(R.id.wind_rating_text_view);
            mNoWindTextView = itemView.findViewById(R.id.no_wind_text_view);
            mRankTextView = itemView.findViewById(R.id.rank_text_view);
            mIdealWindFrameLayout = itemView.findViewById(R.id.ideal_wind_frame_layout);
            mRankDetailsLinearLayout = itemView.findViewById(R.id.rank_details_linear_layout);
            // The listener is set once per holder and reads mRank and listener at tap time, so it
            // follows whatever was bound last.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CameraPosition cameraPosition = getCurrentMarkerPosition();
                    listener.onRankingSelected(cameraPosition);
                }
            });
        }

        /**
         * Bands: 80 and above is green, below 40 is red, and anything from 40 up to just under 80
         * is grey, so 79.9 is grey.
         */
        public void setBackgroundColor(double percent){

            if(percent >= 80.0){
                mRankDetailsLinearLayout.setBackgroundColor(green);
            }else if(percent < 40.0){
                mRankDetailsLinearLayout.setBackgroundColor(red);
            }else{
                mRankDetailsLinearLayout.setBackgroundColor(grey);
            }
        }

        /**
         * Parses the rank's latitude and longitude strings as doubles and aims the camera there at
         * zoom 16, with bearing 0 so north is up.
         */
        private CameraPosition getCurrentMarkerPosition() {
            return new CameraPosition.Builder()
                    .target(new LatLng(Double.parseDouble(mRank.getLatitude()), Double.parseDouble(mRank.getLongitude())))
                    .zoom(16.0)
                    .bearing(0)
                    .build();
        }
    }


    /**
     * A zero-length RotateAnimation about the view's centre with fillAfter shows the arrow at the
     * direction's rotation at once, and the arrow stays there.
     */
    private void rotateIdealWindImageView(ImageView windImageView, IdealWindDirection.WindDirection direction)
    {
        RotateAnimation rotate = new RotateAnimation(0, direction.getRotation(),
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setDuration(0);
        rotate.setFillAfter(true);
        windImageView.startAnimation(rotate);
    }

    // Get wind direction
    public IdealWindDirection.WindDirection getWindDirection(String windDirection) {

        // Only the eight exact uppercase codes match; any other string, such as "n" or "NNE",
        // leaves direction null.
        IdealWindDirection.WindDirection direction = null;
        switch (windDirection){
            case "N":   direction = IdealWindDirection.WindDirection.n;   break;
            case "NE":  direction = IdealWindDirection.WindDirection.ne;  break;
            case "E":   direction = IdealWindDirection.WindDirection.e;   break;
            case "SE":  direction = IdealWindDirection.WindDirection.se;  break;
            case "S":   direction = IdealWindDirection.WindDirection.s;   break;
            case "SW":  direction = IdealWindDirection.WindDirection.sw;  break;
            case "W":   direction = IdealWindDirection.WindDirection.w;   break;
            case "NW":  direction = IdealWindDirection.WindDirection.nw;  break;
        }
        return direction;
    }

    /**
     * The adapter is not notified of the change, so rows show the new hour's ranks only once the
     * caller refreshes the list. hourToSet must be a valid index into the day's hours.
     */
    public void setForecastHour(int hourToSet) {
        forecastHour = this.forecastDay.getHours().get(hourToSet);
    }

    public ForecastHour getForecastHour(){
        return forecastHour;
    }
}
