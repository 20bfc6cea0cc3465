/*
 * Gson model of one ticker line, read from the JSON key name.
 */
package com.welnotra.muhammadakhtarrazakhan.Models.TickerModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ticker {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
