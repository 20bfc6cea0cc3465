/*
 * Reports a department click with its position and detail slug.
 */
package com.welnotra.muhammadakhtarrazakhan.Callbacks;

public interface departListener {
    void ondepartClick(int pos,String slug_detail);
}
