package com.welnotra.muhammadakhtarrazakhan.Models.DepartmentDetailModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A page or department: its title and its text in HTML.
 */
public class DepartmentDetailScholar {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("detail")
    @Expose
    private String detail;

    public String getName() {
        return name;
    }

    public String getDetail() {
        return detail;
    }
}
