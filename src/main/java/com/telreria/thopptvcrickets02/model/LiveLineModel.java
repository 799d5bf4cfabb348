/*
 * Gson model whose jsondata and jsonruns arrive as raw strings; Appversion is typed Object, so
 * Gson accepts a string, number or nested object there without failing.
 */
package com.telreria.thopptvcrickets02.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveLineModel {

    @Expose
    @SerializedName("jsondata")
    private String jsonData;
    @Expose
    @SerializedName("jsonruns")
    private String jsonRuns;
    @Expose
    @SerializedName("Appversion")
    private Object appVersion;

    public String getJsonData() {
        return jsonData;
    }

    public String getJsonRuns() {
        return jsonRuns;
    }
}
