package com.obdatec.app.data.logcreate;

/**
 * Response of a created log; LogCreateService reads only the HTTP status.
 */
public class SportsmanLogCreated {
}
