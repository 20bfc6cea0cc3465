package com.welnotra.muhammadakhtarrazakhan.Callbacks;

/**
 * Invoked with the slug, type and name of the chosen service.
 */
public interface ServiceAdapterCallbacks {
    void invoke(String slug, String type,String name);
}
