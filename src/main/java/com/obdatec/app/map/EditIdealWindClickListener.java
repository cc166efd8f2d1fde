/*
 * Forwards a tap to the sheet's listener as an ideal-wind edit and then dismisses the sheet, so
 * the listener must already be set.
 */
package com.obdatec.app.map;

import android.view.View;

class EditIdealWindClickListener implements View.OnClickListener {
    final PinBottomSheet sheet;

    EditIdealWindClickListener(PinBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        sheet.listener.editIdealWind();
        sheet.dismiss();
    }
}
