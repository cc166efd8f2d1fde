// Stand-in for Fabric (io.fabric.sdk.android), the host of Crashlytics: a remote service. Its kits
// need no start here.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private static final Fabric sInstance = new Fabric();

    public static Fabric with(Context context, Kit... kits) {
        return sInstance;
    }
}
