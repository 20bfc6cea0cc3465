/*
 * Plain mutable holder with a getter and setter for each field and no Gson annotations, so it is
 * filled through setters rather than from JSON.
 */
package com.welnotra.muhammadakhtarrazakhan.Models;

/**
 * One stored bookmark, as DBManager reads it back.
 */
public class SqliteModel {
    /**
     * This is the id given as the first argument of DBManager.insert; the tests read back 101 and
     * 201 through getP_id.
     */
    private int p_id;
    private String name;
    private String serviceName;
    private String slug;
    private String url;

    public int getP_id() {
        return p_id;
    }

    public void setP_id(int p_id) {
        this.p_id = p_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
