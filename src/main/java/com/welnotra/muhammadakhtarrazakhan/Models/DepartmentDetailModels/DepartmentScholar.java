/*
 * Gson model for a JSON object whose single key "scholar" holds a DepartmentDetailScholar; the
 * getter and setter only read and replace that one field.
 */
package com.welnotra.muhammadakhtarrazakhan.Models.DepartmentDetailModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DepartmentScholar {

    @SerializedName("scholar")
    @Expose
    private DepartmentDetailScholar scholar;

    public DepartmentDetailScholar getScholar() {
        return scholar;
    }

    public void setScholar(DepartmentDetailScholar scholar) {
        this.scholar = scholar;
    }

}
