/*
 * Gson model used at two levels: the outer object carries the ResultData array, and each element
 * of it is another Catdatamodel holding match fields such as tournament, id, date and prediction
 * image along with the two team arrays.
 */
package com.telreria.thopptvcrickets02.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Catdatamodel {

    /**
     * Initialised empty, so a missing key leaves an empty list; an explicit JSON null still
     * replaces it with null.
     */
    @Expose
    @SerializedName("ResultData")
    public ArrayList<Catdatamodel> results = new ArrayList<>();
    @Expose
    @SerializedName("team1data")
    public ArrayList<Team1data> team1Data = new ArrayList<>();
    @Expose
    @SerializedName("team2data")
    public ArrayList<Team2data> team2Data = new ArrayList<>();

    @Expose
    @SerializedName("tournament_name")
    private String tournamentName;
    @Expose
    @SerializedName("match_id")
    private String matchId;
    @Expose
    @SerializedName("prediction_img")
    private String predictionImg;
    @Expose
    @SerializedName("category_name")
    private String categoryName;
    @Expose
    @SerializedName("match_date")
    private String matchDate;

    public String getMatchDate() {
        return matchDate;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getPredictionImg() {
        return predictionImg;
    }

    public String getTournamentName() {
        return tournamentName;
    }
}
