/*
 * Stores and reads bookmark rows in the BOOKMARKS table that DatabaseHelper defines, keyed by a
 * product id. open() must run first, because it creates the helper and the writable database that
 * every other method uses. close() then releases that database through the helper. Rows come back
 * as SqliteModel objects.
 */
package com.welnotra.muhammadakhtarrazakhan.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.welnotra.muhammadakhtarrazakhan.Models.SqliteModel;

import java.util.ArrayList;
import java.util.List;

public class DBManager {
    private DatabaseHelper dbHelper;

    private Context context;

    private SQLiteDatabase database;

    public DBManager(Context c) {
        context = c;
    }

    /**
     * Returns this so a caller can chain, as in new DBManager(c).open(). Opening also runs
     * DatabaseHelper.onCreate when the file has no table yet.
     */
    public DBManager open() throws SQLException {
        dbHelper = new DatabaseHelper(context);
        database = dbHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        dbHelper.close();
    }

    /**
     * There is no check for an existing pid, so inserting the same product twice stores two rows
     * that differ only in _id.
     */
    public void insert(int pid, String serviceName, String title, String slug,String url) {

        ContentValues contentValue = new ContentValues();
        Log.e("In-Insert","Here...");
        contentValue.put(DatabaseHelper.P_ID,pid);
        contentValue.put(DatabaseHelper.SERVICE_NAME,serviceName);
        contentValue.put(DatabaseHelper.NAME,title);
        contentValue.put(DatabaseHelper.SLUG,slug);
        contentValue.put(DatabaseHelper.URLS,url);
        database.insert(DatabaseHelper.TABLE_NAME, null, contentValue);
    }

    public List<SqliteModel> fetchProduct() {
        List<SqliteModel> list=new ArrayList<>();
        // DISTINCT over these five columns, which leave out _id, folds such repeated rows into
        // one; rows that differ in any column still appear separately.
        String selectQuery = "select distinct "+DatabaseHelper.P_ID+","+DatabaseHelper.NAME+","+DatabaseHelper.SERVICE_NAME+","+DatabaseHelper.SLUG+","+DatabaseHelper.URLS+" from "+ DatabaseHelper.TABLE_NAME;

        Cursor cursor = database.rawQuery(selectQuery, null);

        // An empty table makes moveToFirst false, so an empty list is returned.
        if(cursor!=null&&cursor.moveToFirst())
        {
            while (!cursor.isAfterLast()){
                SqliteModel model=new SqliteModel();
                model.setP_id(cursor.getInt(cursor.getColumnIndex(DatabaseHelper.P_ID)));
                model.setName(cursor.getString(cursor.getColumnIndex(DatabaseHelper.NAME)));
                model.setServiceName(cursor.getString(cursor.getColumnIndex(DatabaseHelper.SERVICE_NAME)));
                model.setSlug(cursor.getString(cursor.getColumnIndex(DatabaseHelper.SLUG)));
                model.setUrl(cursor.getString(cursor.getColumnIndex(DatabaseHelper.URLS)));
                list.add(model);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return list;
    }

    /**
     * Changes every row with that pid and returns how many there were, 0 when none match;
     * product_id itself is not rewritten.
     */
    public int update( int pid, String serviceName, String title, String slug,String url) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(DatabaseHelper.SERVICE_NAME, serviceName);
        contentValues.put(DatabaseHelper.NAME, title);
        contentValues.put(DatabaseHelper.SLUG, slug);
        contentValues.put(DatabaseHelper.URLS, url);
        return database.update(DatabaseHelper.TABLE_NAME, contentValues,
                DatabaseHelper.P_ID + " = " + pid, null);
    }

    /**
     * Removes all rows with that pid, including repeats left by insert.
     */
    public void delete(int pid) {
        database.delete(DatabaseHelper.TABLE_NAME, DatabaseHelper.P_ID + "=" + pid, null);
    }
}
