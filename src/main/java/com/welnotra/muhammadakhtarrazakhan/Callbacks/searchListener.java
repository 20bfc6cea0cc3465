/*
 * Reports a click on a search result, passing its SearchProductModel.
 */
package com.welnotra.muhammadakhtarrazakhan.Callbacks;

import com.welnotra.muhammadakhtarrazakhan.Models.SearchModels.SearchProductModel;

public interface searchListener {
    void onSearchClick(SearchProductModel data);
}
