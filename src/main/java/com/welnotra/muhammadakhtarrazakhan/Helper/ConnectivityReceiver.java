/*
 * Reports connectivity changes to a single static listener. onReceive asks isConnected, which
 * reads the active network through the Application instance, and passes the answer on. Broadcasts
 * are dropped until MainActivity.setConnectivityListener has stored a listener.
 */
package com.welnotra.muhammadakhtarrazakhan.Helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.welnotra.muhammadakhtarrazakhan.MainActivity;

/**
 * Receives CONNECTIVITY_ACTION and tells the listener set through MainActivity whether the device
 * is still connected.
 */
public class ConnectivityReceiver extends BroadcastReceiver {
    /**
     * Holds one listener at a time: a later set replaces the earlier one, and setting null
     * silences the receiver.
     */
    public static ConnectivityReceiverListener connectivityReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (connectivityReceiverListener != null) {
            connectivityReceiverListener.onNetworkConnectionChanged(isConnected());
        }
    }

    public static boolean isConnected() {
        // Needs MainActivity.onCreate to have run first, since getInstance returns the instance
        // stored there.
        ConnectivityManager manager = (ConnectivityManager) MainActivity.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // No active network counts as disconnected, and a network that is still connecting counts
        // as connected.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
