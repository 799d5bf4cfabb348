/*
 * Declares only ResultData, a list of itself that starts empty, so its elements carry nothing but
 * further lists.
 */
package com.telreria.thopptvcrickets02.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Teamdetailmodel {

    @Expose
    @SerializedName("ResultData")
    public ArrayList<Teamdetailmodel> results = new ArrayList<>();


}
