/*
 * Reports a delete request for the product with the given id.
 */
package com.welnotra.muhammadakhtarrazakhan.Callbacks;

public interface ProductDeleteListener {
    void onDeleteClick(int pid);
}
