/*
 * Checked exception that carries an in-app billing result. Every constructor funnels into the
 * result-and-cause one, which uses the result's message as the exception message and keeps the
 * result.
 */
package com.obdatec.app.z.mike.data.utils.helpers.inappbilling;

public class IabException extends Exception {
    IabResult mResult;

    public IabException(IabResult r) {
        this(r, null);
    }

    public IabException(int response, String message) {
        this(new IabResult(response, message));
    }

    public IabException(IabResult r, Exception cause) {
        super(r.getMessage(), cause);
        mResult = r;
    }

    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }

    public IabResult getResult() { return mResult; }
}
