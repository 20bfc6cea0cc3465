/*
 * Reports a click on a featured product along with the view that was clicked.
 */
package com.welnotra.muhammadakhtarrazakhan.Callbacks;

import android.view.View;

import com.welnotra.muhammadakhtarrazakhan.Models.FeatureProduct;

public interface FeatureListener {
    void onClick(View view, FeatureProduct data);
}
