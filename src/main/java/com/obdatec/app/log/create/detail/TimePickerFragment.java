/*
 * Shows a time picker that starts at the current hour and minute, in 24- or 12-hour form following
 * the device setting, and turns the pick into a Joda LocalTime. The time goes to the listener from
 * setListener if one is set. Otherwise it goes to the parent fragment, or failing that the
 * activity, when either implements OnTimePickedListener.
 */
package com.obdatec.app.log.create.detail;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

import org.joda.time.LocalTime;

public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener
{
    private OnTimePickedListener listener;

    public interface OnTimePickedListener
    {
        void onTimeSet(LocalTime time);
    }

    public void setListener(OnTimePickedListener listener)
    {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        final Calendar c = Calendar.getInstance();
        // HOUR_OF_DAY runs 0 to 23, the form TimePickerDialog takes and returns whichever display
        // mode it uses.
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), this, hour, minute, DateFormat.is24HourFormat(getActivity()));
        return timePickerDialog;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute)
    {
        // Built from the current time, so seconds and milliseconds are those of the moment of
        // picking, not zero; only hour and minute come from the dialog.
        LocalTime time = new LocalTime()
                .withHourOfDay(hourOfDay)
                .withMinuteOfHour(minute);
        // Without a set listener, such as after recreation, a host that implements the interface
        // receives the pick; with neither, the pick is dropped.
        OnTimePickedListener target = listener;
        // The parent fragment wins over the activity. The activity is tried only when no listener
        // is set and the parent fragment does not implement the interface.
        if (target == null && getParentFragment() instanceof OnTimePickedListener)
        {
            target = (OnTimePickedListener) getParentFragment();
        }
        else if (target == null && getActivity() instanceof OnTimePickedListener)
        {
            target = (OnTimePickedListener) getActivity();
        }
        if (target != null)
        {
            target.onTimeSet(time);
        }
    }
}
