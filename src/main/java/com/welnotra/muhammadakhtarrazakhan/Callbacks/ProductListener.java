/*
 * Reports a product click with its list position, both slugs and name.
 */
package com.welnotra.muhammadakhtarrazakhan.Callbacks;

public interface ProductListener {
    void onClick(int position,String slug,String slug_detail,String name);
}
