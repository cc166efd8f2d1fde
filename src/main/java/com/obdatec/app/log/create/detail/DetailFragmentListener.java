/*
 * Calls a log-creation host answers: handing over the log in progress, taking its validity, and
 * dropping a removed photo's selection.
 */
package com.obdatec.app.log.create.detail;

import com.obdatec.app.log.create.sConstructedLog;

public interface DetailFragmentListener
{
    sConstructedLog getConstructedLog();

    void setIsValidLog(boolean isValid);

    void removeSelectedImagePosition(int position);
}
