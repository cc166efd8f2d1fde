// Stand-in for Google Play services' Api (play-services-base): an API added to a GoogleApiClient;
// the Play services app is a device service that the JVM host lacks.
package com.google.android.gms.common.api;

public final class Api {
}
