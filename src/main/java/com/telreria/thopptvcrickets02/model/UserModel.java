/*
 * Maps only success and msg; success is a primitive boolean, so a missing key reads as false.
 */
package com.telreria.thopptvcrickets02.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserModel {

    @Expose
    @SerializedName("success")
    private boolean success;
    @Expose
    @SerializedName("msg")
    private String message;
}
