/*
 * Shows up to five activity-log thumbnails on the profile tab and opens the tapped log through
 * MainActivity. The constructor filters the given logs once, keeping those whose first media item
 * has a filename, and binding, counting and clicks all work on that filtered list. Each holder
 * keeps the id of the log it currently shows, so its click handler reports the right log.
 */
package com.obdatec.app.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.z.mike.data.models.activitylog.UserActivityLogSummary;

import java.util.ArrayList;
import java.util.List;

public class LogsProfileAdapter extends RecyclerView.Adapter<LogsProfileAdapter.ViewHolder> {

    List<UserActivityLogSummary> mLogs;
    List<UserActivityLogSummary> mVisibleLogs;

    public LogsProfileAdapter(List<UserActivityLogSummary> logs) {
        mLogs = logs;
        // The filter runs only here, so later changes to the passed list are not seen.
        mVisibleLogs = getVisibleLogs();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View imageView = inflater.inflate(R.layout.profile_section_image_item, parent, false);

        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UserActivityLogSummary log = mVisibleLogs.get(position);

        // Ids come as decimal text: for example "42.0" parses to 42.0, casts to 42 and is stored
        // as "42".
        holder.activityLogId = (String.valueOf((int)Double.parseDouble(log.getActivityLogId())));

        // The image is loaded only when the first media item and its filename both exist.
        if(log.getMedia() != null && log.getMedia().size() > 0 && log.getMedia().get(0) != null && log.getMedia().get(0).getFilename() != null) {
            String activityImageUrl = log.getMedia().get(0).getFilename();

            Glide.with(holder.logImageView.getContext()).load(activityImageUrl)
                    .centerCrop()
                    .placeholder(R.drawable.image_loading_placeholder)
                    .into(holder.logImageView);
        }
    }

    @Override
    public int getItemCount() {
        // only show the most recent 5 in profile tab
        return mVisibleLogs.size() > 5 ? 5 : mVisibleLogs.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView logImageView;

        public String activityLogId;

        public ViewHolder(View itemView) {
            super(itemView);
            logImageView = (ImageView) itemView.findViewById(R.id.image_view);
            logImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads activityLogId at click time, so the id from the latest bind is used.
                    MainActivity.getMainActivity().onProfileLogPreviewClick(activityLogId);
                }
            });
        }
    }

    /**
     * Filters out logs without images.
     *
     * @return a list of visible logs
     */
    private List<UserActivityLogSummary> getVisibleLogs() {
        List<UserActivityLogSummary> visibleLogs = new ArrayList<>();
        for(UserActivityLogSummary log : mLogs) {
            if(log.getMedia() != null && log.getMedia().size() > 0 && log.getMedia().get(0).getFilename() != null) {
                visibleLogs.add(log);
            }
        }
        return visibleLogs;
    }
}
