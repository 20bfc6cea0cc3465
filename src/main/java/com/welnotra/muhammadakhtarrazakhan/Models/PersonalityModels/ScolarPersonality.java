/*
 * Gson model for a JSON object whose "scholar_related" key holds a ScolarRelatedPersonality, read
 * and replaced through a plain getter and setter.
 */
package com.welnotra.muhammadakhtarrazakhan.Models.PersonalityModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScolarPersonality {

    /**
     * The JSON key is snake_case while the Java field is camelCase, so the annotation supplies the
     * mapping.
     */
    @SerializedName("scholar_related")
    @Expose
    private ScolarRelatedPersonality scholarRelated;

    public ScolarRelatedPersonality getScholarRelated() {
        return scholarRelated;
    }

    public void setScholarRelated(ScolarRelatedPersonality scholarRelated) {
        this.scholarRelated = scholarRelated;
    }

}
