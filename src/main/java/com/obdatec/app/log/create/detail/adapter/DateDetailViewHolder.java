/*
 * Shows a log's date and time as two rows inside one list item. Each row shows either a light
 * placeholder prompt or the formatted value in dark text with a remove button. Tapping a row asks
 * the listener for a picker dialog. Tapping a remove button passes the item's current adapter
 * position to the listener. bind stores the listener, and the click handlers read it at click
 * time, so they always reach the listener from the latest bind.
 */
package com.obdatec.app.log.create.detail.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdatec.app.R;
import com.obdatec.app.common.DrawableTinter;
import com.obdatec.app.log.create.IconRemoveDrawable;
import com.obdatec.app.log.create.detail.OnDetailListener;
import com.obdatec.app.log.create.detail.model.DateDetail;
import com.obdatec.app.log.create.detail.model.Detail;

import org.joda.time.LocalDate;

/**
 * Used as the container which is inside a detail that gets displayed inside the log create
 * activity's main RecyclerView
 */
public class DateDetailViewHolder extends DetailViewHolder {

  private TextView dateText;
  private TextView timeText;
  private View dateView;
  private View timeView;
  /**
   * Replaced on every bind and read only inside the click handlers, so a click uses whichever
   * listener was bound last.
   */
  private OnDetailListener listener;
  private ImageButton dateActionButton;
  private ImageButton timeActionButton;

  public DateDetailViewHolder(View itemView) {
    super(itemView);
    itemView.setFocusable(false);
    Context context = itemView.getContext();
    dateView = itemView.findViewById(R.id.date_layout);
    timeView = itemView.findViewById(R.id.time_layout);
    // Both rows use the same child ids, so each lookup is scoped to its own row view to get two
    // separate title views.
    dateText = (TextView) dateView.findViewById(R.id.detail_title_text);
    timeText = (TextView) timeView.findViewById(R.id.detail_title_text);
    ImageView dateIcon = (ImageView) dateView.findViewById(R.id.detail_icon_image);
    ImageView timeIcon = (ImageView) timeView.findViewById(R.id.detail_icon_image);
    // The icons do not depend on the bound detail, so they are tinted once here instead of on
    // every bind.
    dateIcon.setImageDrawable(
        DrawableTinter.tintDrawable(context, R.drawable.ic_calender, R.color.light_text));
    timeIcon.setImageDrawable(
        DrawableTinter.tintDrawable(context, R.drawable.icon_time, R.color.light_text));

    dateActionButton = (ImageButton) dateView.findViewById(R.id.detail_action_icon_image);
    timeActionButton = (ImageButton) timeView.findViewById(R.id.detail_action_icon_image);

    // The drawables are set once; bind only switches the buttons' visibility.
    dateActionButton.setImageDrawable(new IconRemoveDrawable(context));
    timeActionButton.setImageDrawable(new IconRemoveDrawable(context));
  }

  @Override
  public void bind(final Detail detail, OnDetailListener listener) {
    super.bind(detail, listener);
    this.listener = listener;
    // The adapter must pair this holder only with DateDetail models; any other Detail fails this
    // cast.
    DateDetail dateDetail = (DateDetail) detail;

    LocalDate date = dateDetail.getLocalDate();
    // The flags start true and clear when a value exists; they drive both the text state and the
    // remove buttons below.
    boolean noDate = true;
    boolean noTime = true;
    if (date != null) noDate = false;
    if (dateDetail.getLocalTime() != null) noTime = false;

    // For example, a detail with a date but no time shows the formatted date in dark text and the
    // add-time prompt in light text.
    if (noDate) {
      putEmptyStateTextColor(dateText);
      dateText.setText(R.string.log_create_add_date);
    } else {
      putFilledStateTextColor(dateText);
      dateText.setText(dateDetail.getFormattedDate());
    }

    if (dateDetail.getLocalTime() == null) {
      putEmptyStateTextColor(timeText);
      timeText.setText(R.string.log_create_add_time);
    } else {
      putFilledStateTextColor(timeText);
      timeText.setText(dateDetail.getFormattedTime());
    }

    // GONE rather than INVISIBLE, so an empty row gives up the button's space.
    dateActionButton.setVisibility(noDate ? View.GONE : View.VISIBLE);
    timeActionButton.setVisibility(noTime ? View.GONE : View.VISIBLE);
    // setOnClickListener replaces any earlier listener, so rebinding a recycled holder does not
    // stack handlers.
    setupOnClickListeners();
    setupButtonOnClickListeners();
  }

  private void setupButtonOnClickListeners() {
    dateActionButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // The position is read at click time rather than at bind time, so it reflects any
            // moves since the bind.
            listener.removeDate(getAdapterPosition());
          }
        });
    timeActionButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            listener.removeTime(getAdapterPosition());
          }
        });
  }

  private void setupOnClickListeners() {
    dateView.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // No position is passed; the listener decides which detail the picked date belongs to.
            listener.requestDateDialog();
          }
        });

    timeView.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            listener.requestTimeDialog();
          }
        });
  }
}
