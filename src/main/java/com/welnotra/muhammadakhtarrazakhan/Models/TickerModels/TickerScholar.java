/*
 * Gson model whose single "scholar" key holds a TickerScholarData, read and replaced through the
 * getter and setter.
 */
package com.welnotra.muhammadakhtarrazakhan.Models.TickerModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TickerScholar {

    @SerializedName("scholar")
    @Expose
    private TickerScholarData scholar;

    public TickerScholarData getScholar() {
        return scholar;
    }

    public void setScholar(TickerScholarData scholar) {
        this.scholar = scholar;
    }

}
