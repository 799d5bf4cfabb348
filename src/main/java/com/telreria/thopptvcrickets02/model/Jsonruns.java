/*
 * Gson model for a live match's betting figures: two rates, sessions, the session over, favourite,
 * summary and the X run and ball values. Every field is kept as the raw String the server sends,
 * and none is parsed to a number. There are no setters: Gson fills the private fields by
 * reflection, and any key missing from the JSON leaves its field null.
 */
package com.telreria.thopptvcrickets02.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Rates, sessions and favourite of a live match.
 */
public class Jsonruns {
    @Expose
    @SerializedName("rateA")
    private String rateA;
    @Expose
    @SerializedName("rateB")
    private String rateB;
    @Expose
    @SerializedName("session")
    private String session;
    @Expose
    @SerializedName("sessionB")
    private String sessionB;
    @Expose
    @SerializedName("sessionOver")
    private String sessionOver;
    /**
     * The JSON key "fav" is stored under the longer field name.
     */
    @Expose
    @SerializedName("fav")
    private String favouriteTeam;
    @Expose
    @SerializedName("summary")
    private String summary;
    @Expose
    @SerializedName("sessionRunX")
    private String sessionRunX;
    @Expose
    @SerializedName("sessionBallX")
    private String sessionBallX;

    public String getRateA() {
        return rateA;
    }

    public String getRateB() {
        return rateB;
    }

    public String getSession() {
        return session;
    }

    public String getSessionB() {
        return sessionB;
    }

    public String getSessionOver() {
        return sessionOver;
    }

    public String getFavouriteTeam() {
        return favouriteTeam;
    }

    public String getSummary() {
        return summary;
    }

    public String getSessionRunX() {
        return sessionRunX;
    }

    public String getSessionBallX() {
        return sessionBallX;
    }
}
