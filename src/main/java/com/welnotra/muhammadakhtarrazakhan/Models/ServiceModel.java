package com.welnotra.muhammadakhtarrazakhan.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One service of the scholar; parameter is the service sent to the API ("books" for the books).
 */
public class ServiceModel {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("parameter")
    @Expose
    private String parameter;

    @SerializedName("icon")
    @Expose
    private String icon;

    @SerializedName("featured")
    @Expose
    private List<HomeFeaturedProduct> featured;

    public String getName() {
        return name;
    }

    public String getParameter() {
        return parameter;
    }

    public String getIcon() {
        return icon;
    }

    public List<HomeFeaturedProduct> getFeatured() {
        return featured;
    }
}
