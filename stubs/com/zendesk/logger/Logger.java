// Stand-in for the Zendesk SDK's Logger (com.zendesk:sdk): Zendesk Support is a remote service;
// the stand-in logs nothing, so the switch has no effect.
package com.zendesk.logger;

public class Logger {

    public static void setLoggable(boolean loggable) {
    }
}
