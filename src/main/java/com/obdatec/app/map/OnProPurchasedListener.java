/*
 * A single callback, OnBecamePro, for the pro upgrade event.
 */
package com.obdatec.app.map;

public interface OnProPurchasedListener {
    void OnBecamePro();
}
