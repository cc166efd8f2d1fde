// Stand-in for Fabric (io.fabric.sdk.android), the host of Crashlytics: a remote service. It
// keeps the kits it is started with.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Fabric {

    private static Fabric sInstance;

    private final Context mContext;
    private final List<Kit> mKits;

    private Fabric(Context context, List<Kit> kits) {
        mContext = context;
        mKits = kits;
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (sInstance == null) {
            sInstance = new Fabric(context.getApplicationContext(), new ArrayList<>(Arrays.asList(kits)));
        }
        return sInstance;
    }
}
