// Stand-in for the Zendesk SDK's Logger (com.zendesk:sdk): Zendesk Support is a remote service;
// this keeps the logging switch.
package com.zendesk.logger;

public class Logger {

    private static boolean sLoggable;

    public static void setLoggable(boolean loggable) {
        sLoggable = loggable;
    }
}
