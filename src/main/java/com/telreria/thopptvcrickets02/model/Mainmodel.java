/*
 * Category list model: the outer object holds ResultData, and each element is a Mainmodel with one
 * category's id, logo and name.
 */
package com.telreria.thopptvcrickets02.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Mainmodel {

    /**
     * Starts empty, so an absent ResultData key yields an empty list rather than null.
     */
    @Expose
    @SerializedName("ResultData")
    public ArrayList<Mainmodel> results = new ArrayList<>();

    @Expose
    @SerializedName("category_id")
    private String categoryId;
    @Expose
    @SerializedName("category_logo")
    private String categoryLogo;
    @Expose
    @SerializedName("category_name")
    private String categoryName;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryLogo() {
        return categoryLogo;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
