/*
 * Gson model of the services array in a ticker answer; each TickerService carries its own tickers
 * list.
 */
package com.welnotra.muhammadakhtarrazakhan.Models.TickerModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TickerScholarData {

    @SerializedName("services")
    @Expose
    private List<TickerService> services;

    public List<TickerService> getServices() {
        return services;
    }
}
