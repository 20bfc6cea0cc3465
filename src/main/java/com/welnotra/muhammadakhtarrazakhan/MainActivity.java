/*
 * Stores itself in a static field on creation, so static helpers can reach it through getInstance.
 * It keeps one ticker string in memory and writes the connectivity listener into
 * ConnectivityReceiver's static field.
 */
package com.welnotra.muhammadakhtarrazakhan;

import android.app.Application;

import com.welnotra.muhammadakhtarrazakhan.Helper.ConnectivityReceiver;

/**
 * The Application: holds the last ticker text and hands the connectivity listener to
 * ConnectivityReceiver.
 */
public class MainActivity extends Application {
    private static MainActivity instance;
    private String ticker;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this runs, getInstance returns null.
        instance = this;
    }

    public static synchronized MainActivity getInstance() {
        return instance;
    }

    public String getTicker() {
        return ticker;
    }

    /**
     * Kept only in this object, so it is lost when the process ends.
     */
    public void setTicker(String ticker) {
        this.ticker = ticker;
    }

    public void setConnectivityListener(ConnectivityReceiver.ConnectivityReceiverListener listener) {
        ConnectivityReceiver.connectivityReceiverListener = listener;
    }
}
