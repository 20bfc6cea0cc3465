/*
 * Gson fills id, name, slug and url from JSON. writeToParcel writes those four fields and the
 * protected constructor reads them back in the same order. CREATOR builds instances when a Bundle
 * is unpacked. Only Gson and the Parcel constructor set the fields.
 */
package com.welnotra.muhammadakhtarrazakhan.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A featured product of a service; Parcelable so that it travels in an Intent's Bundle.
 */
public class HomeFeaturedProduct implements Parcelable {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("slug")
    @Expose
    private String slug;

    @SerializedName("url")
    @Expose
    private String url;

    /**
     * The reads must follow writeToParcel exactly: the int id, then name, slug and url. A mismatch
     * would shift every later value.
     */
    protected HomeFeaturedProduct(Parcel in) {
        id = in.readInt();
        name = in.readString();
        slug = in.readString();
        url = in.readString();
    }

    public static final Creator<HomeFeaturedProduct> CREATOR = new Creator<HomeFeaturedProduct>() {
        @Override
        public HomeFeaturedProduct createFromParcel(Parcel in) {
            return new HomeFeaturedProduct(in);
        }

        @Override
        public HomeFeaturedProduct[] newArray(int size) {
            return new HomeFeaturedProduct[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(slug);
        dest.writeString(url);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public String getUrl() {
        return url;
    }
}
