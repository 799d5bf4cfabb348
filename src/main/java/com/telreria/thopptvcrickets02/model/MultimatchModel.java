/*
 * Gson model of one match in a multi-match listing: title, id, venue, teams and their images,
 * date, time, result, type, priority and finished flags, plus the live snapshot as raw jsondata
 * and jsonruns strings.
 */
package com.telreria.thopptvcrickets02.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MultimatchModel {


    @Expose
    @SerializedName("Title")
    private String title;
    /**
     * Primitive int: a missing or null MatchId leaves 0 rather than null, so 0 cannot be told
     * apart from an absent id; ispriority and isfinished behave the same way.
     */
    @Expose
    @SerializedName("MatchId")
    private int matchId;
    /**
     * Lowercase "venue" here, unlike "Venue" in the other match models; Gson matches keys exactly.
     */
    @Expose
    @SerializedName("venue")
    private String venue;
    @Expose
    @SerializedName("TeamA")
    private String teamA;
    @Expose
    @SerializedName("TeamB")
    private String teamB;
    /**
     * The key is "ImgeURL" exactly, and any other spelling would leave the field null.
     */
    @Expose
    @SerializedName("ImgeURL")
    private String imageUrl;
    @Expose
    @SerializedName("MatchDate")
    private String matchDate;
    @Expose
    @SerializedName("Matchtime")
    private String matchTime;
    @Expose
    @SerializedName("Result")
    private String result;
    @Expose
    @SerializedName("MatchType")
    private String matchType;
    @Expose
    @SerializedName("ispriority")
    private int isPriority;
    @Expose
    @SerializedName("TeamAImage")
    private String teamAImage;
    @Expose
    @SerializedName("TeamBImage")
    private String teamBImage;
    @Expose
    @SerializedName("isfinished")
    private int isFinished;


    /**
     * Same raw-string form as LiveLineModel; MainJsonData shows the object form of this key.
     */
    @Expose
    @SerializedName("jsondata")
    private String jsonData;
    @Expose
    @SerializedName("jsonruns")
    private String jsonRuns;


    public String getJsonData() {
        return jsonData;
    }

    public String getJsonRuns() {
        return jsonRuns;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public int getMatchId() {
        return matchId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getMatchType() {
        return matchType;
    }

    public String getResult() {
        return result;
    }

    public String getTeamA() {
        return teamA;
    }

    public String getTeamAImage() {
        return teamAImage;
    }

    public String getTeamB() {
        return teamB;
    }

    public String getTeamBImage() {
        return teamBImage;
    }

    public String getTitle() {
        return title;
    }
}
