/*
 * Same three keys as Team1data, kept as a separate type for Catdatamodel's team2data array; only
 * name and logo have getters.
 */
package com.telreria.thopptvcrickets02.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Team2data {

    @Expose
    @SerializedName("team_name")
    private String teamName;
    @Expose
    @SerializedName("team_logo")
    private String teamLogo;
    @Expose
    @SerializedName("team_short_name")
    private String teamShortName;

    public String getTeamLogo() {
        return teamLogo;
    }

    public String getTeamName() {
        return teamName;
    }
}
