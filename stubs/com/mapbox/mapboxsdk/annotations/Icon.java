// Stands in for the Mapbox Maps SDK (a native renderer, not served). The app only declares fields
// of this type, so it holds nothing.
package com.mapbox.mapboxsdk.annotations;

public class Icon {
}
