// Stand-in for Google Play services' PendingResult (play-services-base): the Play services app
// is a device service that the JVM host lacks. Holds a result computed on the spot and hands it
// to the callback on the main looper, as the service's answer would come.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

public class PendingResult<R extends Result> {

    private final R mResult;

    public PendingResult(R result) {
        mResult = result;
    }

    /**
     * Each call posts the same result again, while Play services delivers a result only once.
     */
    public void setResultCallback(final ResultCallback<? super R> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(mResult);
            }
        });
    }
}
