/*
 * Gson model of one live-match snapshot whose values are all strings, numeric ones included, so
 * callers must parse scores, overs and balls themselves. Fields come in pairs or triples: A and B
 * for the two sides, s and ns for striker and non-striker, and Rate1 and Rate2 for each test-match
 * outcome. MainJsonData maps the key "jsondata" to this type as a nested object, while
 * LiveLineModel and MultimatchModel map that same key to a String.
 */
package com.telreria.thopptvcrickets02.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Jsondata {

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("score")
    private String score;
    @Expose
    @SerializedName("teamA")
    private String teamA;
    @Expose
    @SerializedName("teamB")
    private String teamB;
    /**
     * s4 and s6 hold the striker's fours and sixes; ns4 and ns6 below hold the non-striker's.
     */
    @Expose
    @SerializedName("s4")
    private String strikerFours;
    @Expose
    @SerializedName("s6")
    private String strikerSixes;
    @Expose
    @SerializedName("ns4")
    private String nonStrikerFours;
    @Expose
    @SerializedName("ns6")
    private String nonStrikerSixes;
    /**
     * Kept as text like every other field, so a missing key gives null, not zero.
     */
    @Expose
    @SerializedName("totalballs")
    private String totalBalls;
    @Expose
    @SerializedName("batsman")
    private String batsman;
    @Expose
    @SerializedName("bowler")
    private String bowler;
    /**
     * Wickets for side A and side B, paired with oversA and oversB below.
     */
    @Expose
    @SerializedName("wicketA")
    private String wicketA;
    @Expose
    @SerializedName("wicketB")
    private String wicketB;
    @Expose
    @SerializedName("oversA")
    private String oversA;
    @Expose
    @SerializedName("oversB")
    private String oversB;
    @Expose
    @SerializedName("sessionA")
    private String sessionA;
    @Expose
    @SerializedName("sessionB")
    private String sessionB;
    @Expose
    @SerializedName("sessionOver")
    private String sessionOver;
    @Expose
    @SerializedName("appversion")
    private String appVersion;
    @Expose
    @SerializedName("TeamABanner")
    private String teamABanner;
    @Expose
    @SerializedName("TeamBBanner")
    private String teamBBanner;
    /**
     * Footer text; Criclivefooterurl and Criclivefooterredirect further down make up the rest of
     * the footer, each with its own getter.
     */
    @Expose
    @SerializedName("Criclivefooter")
    private String criclivefooter;
    @Expose
    @SerializedName("matchtype")
    private String matchType;


    /**
     * Test-match block: the name for side A with two rates, then the same for side B and for a
     * draw, giving three outcomes of two rates each.
     */
    @Expose
    @SerializedName("TestTeamA")
    private String testTeamA;
    @Expose
    @SerializedName("TestTeamARate1")
    private String testTeamARate1;
    @Expose
    @SerializedName("TestTeamARate2")
    private String testTeamARate2;

    @Expose
    @SerializedName("TestTeamB")
    private String testTeamB;
    @Expose
    @SerializedName("TestTeamBRate1")
    private String testTeamBRate1;
    @Expose
    @SerializedName("TestTeamBRate2")
    private String testTeamBRate2;

    @Expose
    @SerializedName("Testdraw")
    private String testDraw;
    @Expose
    @SerializedName("TestdrawRate1")
    private String testDrawRate1;
    @Expose
    @SerializedName("TestdrawRate2")
    private String testDrawRate2;

    @Expose
    @SerializedName("Criclivefooterurl")
    private String criclivefooterUrl;


    /**
     * Kept as one string, not a list, so any split into single balls must happen in the caller.
     */
    @Expose
    @SerializedName("Last6Balls")
    private String last6Balls;

    @Expose
    @SerializedName("rateA")
    private String rateA;
    @Expose
    @SerializedName("Criclivefooterredirect")
    private String criclivefooterRedirect;
    /**
     * Run rates as "C.RR: x R.RR: y|...".
     */
    @Expose
    @SerializedName("runRates")
    private String runRates;
    /**
     * Batsmen's runs and balls as "nsRuns,sRuns|nsBalls,sBalls".
     */
    @Expose
    @SerializedName("batsmanStats")
    private String batsmanStats;

    /**
     * Returns the raw runRates string; nothing here splits it on '|' or strips the labels.
     */
    public String getRunRates() {
        return runRates;
    }

    /**
     * Returns the raw batsmanStats string: in the documented shape, "23,41|18,30" means the
     * non-striker has 23 runs off 18 balls and the striker 41 off 30.
     */
    public String getBatsmanStats() {
        return batsmanStats;
    }



    public String getTitle() {
        return title;
    }

    public String getTotalBalls() {
        return totalBalls;
    }

    public String getWicketA() {
        return wicketA;
    }

    public String getWicketB() {
        return wicketB;
    }

    public String getBatsman() {
        return batsman;
    }

    public String getBowler() {
        return bowler;
    }

    public String getCriclivefooter() {
        return criclivefooter;
    }

    public String getCriclivefooterRedirect() {
        return criclivefooterRedirect;
    }

    public String getCriclivefooterUrl() {
        return criclivefooterUrl;
    }

    public String getLast6Balls() {
        return last6Balls;
    }

    public String getMatchType() {
        return matchType;
    }

    public String getNonStrikerFours() {
        return nonStrikerFours;
    }


    public String getNonStrikerSixes() {
        return nonStrikerSixes;
    }

    public String getOversA() {
        return oversA;
    }

    public String getOversB() {
        return oversB;
    }

    public String getStrikerFours() {
        return strikerFours;
    }

    public String getStrikerSixes() {
        return strikerSixes;
    }

    public String getScore() {
        return score;
    }

    public String getTeamA() {
        return teamA;
    }

    public String getTeamABanner() {
        return teamABanner;
    }

    public String getTeamB() {
        return teamB;
    }

    public String getTeamBBanner() {
        return teamBBanner;
    }

    public String getTestTeamA() {
        return testTeamA;
    }

    public String getTestTeamARate1() {
        return testTeamARate1;
    }

    public String getTestTeamARate2() {
        return testTeamARate2;
    }

    public String getTestTeamB() {
        return testTeamB;
    }

    public String getTestTeamBRate1() {
        return testTeamBRate1;
    }

    public String getTestTeamBRate2() {
        return testTeamBRate2;
    }

    /**
     * The draw rates pair with the TestTeamA and TestTeamB rate getters above.
     */
    public String getTestDrawRate1() {
        return testDrawRate1;
    }

    public String getTestDrawRate2() {
        return testDrawRate2;
    }
}
