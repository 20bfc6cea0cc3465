/*
 * Gson model whose menu array becomes a list of MenuDataModel; the list is null if the key is
 * absent.
 */
package com.welnotra.muhammadakhtarrazakhan.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MenuModel {

    @SerializedName("menu")
    @Expose
    private List<MenuDataModel> menu;

    public List<MenuDataModel> getMenu() {
        return menu;
    }
}
