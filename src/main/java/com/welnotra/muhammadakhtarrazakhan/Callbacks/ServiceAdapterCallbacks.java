package com.welnotra.muhammadakhtarrazakhan.Callbacks;

/**
 * Invoked with the name, parameter and icon url of the chosen service.
 */
public interface ServiceAdapterCallbacks {
    void invoke(String name, String parameter,String icon_url);
}
