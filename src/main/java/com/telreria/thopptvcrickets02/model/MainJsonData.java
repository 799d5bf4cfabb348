/*
 * Wraps the "jsondata" key as a nested Jsondata object, so Gson parses the snapshot in one pass.
 */
package com.telreria.thopptvcrickets02.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainJsonData {
    @Expose
    @SerializedName("jsondata")
    private Jsondata jsonData;

    public Jsondata getJsonData() {
        return jsonData;
    }
}
