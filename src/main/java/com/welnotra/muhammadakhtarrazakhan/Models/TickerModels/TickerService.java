/*
 * Gson model of one service's tickers array, where each element is a Ticker holding a name.
 */
package com.welnotra.muhammadakhtarrazakhan.Models.TickerModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TickerService {

    @SerializedName("tickers")
    @Expose
    private List<Ticker> tickers;

    public List<Ticker> getTickers() {
        return tickers;
    }
}
