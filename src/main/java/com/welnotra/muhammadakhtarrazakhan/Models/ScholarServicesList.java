/*
 * Gson model of the services array, turned into a list of ServiceModel and nested under
 * WebCommon's scholar key.
 */
package com.welnotra.muhammadakhtarrazakhan.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScholarServicesList {

    @SerializedName("services")
    @Expose
    private List<ServiceModel> services;

    public List<ServiceModel> getServices() {
        return services;
    }
}
