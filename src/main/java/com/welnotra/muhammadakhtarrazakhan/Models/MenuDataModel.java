/*
 * Gson model of one menu entry, read from the JSON key name.
 */
package com.welnotra.muhammadakhtarrazakhan.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MenuDataModel {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
