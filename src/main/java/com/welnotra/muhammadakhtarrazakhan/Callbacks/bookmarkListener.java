/*
 * Reports a bookmark request; its arguments match the first four of DBManager.insert.
 */
package com.welnotra.muhammadakhtarrazakhan.Callbacks;

public interface bookmarkListener {
    void onBookMark(int pid, String serviceName, String productName, String slug);
}
