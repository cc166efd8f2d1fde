/*
 * Shows a date picker dialog that opens on today's date and turns the chosen day into a Joda
 * LocalDate. The date goes to the listener given through setListener. When none is set, it goes to
 * a parent fragment that implements OnDateSetListener.
 */
package com.obdatec.app.log.create.detail;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

import org.joda.time.LocalDate;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener
{
    private OnDateSetListener listener;
    private static final String TAG = "DatePickerFragment";

    public interface OnDateSetListener
    {
        void onDateSet(LocalDate date);
    }

    public void setListener(OnDateSetListener listener)
    {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // Calendar months run 0 to 11, the form DatePickerDialog takes and hands back, so
        // onDateSet must add one before it builds the Joda date.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);
        return datePickerDialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day)
    {
        //Month compatible with joda time
        month = month+1;
        // Setting the month before the day works because Joda clamps the day when the month is
        // shorter: on 31 January a pick of 10 February first gives the last day of February, then
        // the 10th.
        LocalDate date = new LocalDate()
                .withYear(year)
                .withMonthOfYear(month)
                .withDayOfMonth(day);
        // Without a set listener, such as after recreation, a host that implements the interface
        // receives the pick; with neither, the pick is dropped.
        OnDateSetListener target = listener;
        if (target == null && getParentFragment() instanceof OnDateSetListener)
        {
            target = (OnDateSetListener) getParentFragment();
        }
        if (target != null)
        {
            target.onDateSet(date);
        }
    }
}
