/*
 * Reports a click on a product with its full ProductDataModel.
 */
package com.welnotra.muhammadakhtarrazakhan.Callbacks;

import com.welnotra.muhammadakhtarrazakhan.Models.ProductModels.ProductDataModel;

public interface newHomeListener {
    void onProductClick(ProductDataModel data);
}
