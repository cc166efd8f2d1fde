/*
 * Holds an optional date and an optional time chosen for a log entry, counts as filled in when
 * either one is set, and renders each as display text through Joda-Time patterns.
 */
package com.obdatec.app.log.create.detail.model;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;

public class DateDetail implements Detail {

    private LocalDate localDate = null;

    private LocalTime localTime = null;

    public boolean isValidEntry() {
        return localTime != null || localDate != null;
    }

    public LocalTime getLocalTime() {
        return localTime;
    }

    public void setLocalTime(LocalTime localTime) {
        this.localTime = localTime;
    }

    public LocalDate getLocalDate() {
        return localDate;
    }

    public void setLocalDate(LocalDate localDate) {
        this.localDate = localDate;
    }

    public String getFormattedTime() {
        // The pattern gives the hour from 1 to 12 without padding, two-digit minutes and the AM/PM
        // marker, then lowercases the result, so half past nine in the evening prints as "9:30pm".
        return DateTimeFormat.forPattern("h:mma").print(localTime).toLowerCase();
    }

    public String getFormattedDate() {
        // Prints the full weekday name, a dash, the full month name, the unpadded day and the
        // four-digit year.
        return DateTimeFormat.forPattern("EEEE - MMMM d, yyyy").print(localDate);
    }

    @Override
    public int getDetailType() {
        return DATE_SECTION_TYPE;
    }
}
