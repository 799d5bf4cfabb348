/*
 * Gson model for an odds response: success, msg and the Matchst array. Each element is a
 * MatchOddsEntry with score, overs, session and match rates for each side, the batting team and a
 * submission date. All entry values except id are strings, so the caller has to parse numeric
 * odds.
 */
package com.telreria.thopptvcrickets02.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchOddsModel {


    /**
     * Static nested, so it needs no outer instance; keys are case-sensitive, so "Score" and
     * "overs" must match the feed exactly.
     */
    public static class MatchOddsEntry {
        @Expose
        @SerializedName("Score")
        private String score;
        @Expose
        @SerializedName("overs")
        private String overs;
        @Expose
        @SerializedName("SessionA")
        private String sessionA;
        @Expose
        @SerializedName("SessionB")
        private String sessionB;
        @Expose
        @SerializedName("MrateA")
        private String mRateA;
        @Expose
        @SerializedName("MrateB")
        private String mRateB;

        @Expose
        @SerializedName("Battingteam")
        private String battingTeam;
        @Expose
        @SerializedName("subdate")
        private String subDate;
        /**
         * A string flag, not a boolean, so comparisons must use the feed's own text.
         */
        @Expose
        @SerializedName("isfirstinning")
        private String isFirstInning;

        @Expose
        @SerializedName("wickets")
        private String wickets;

        /**
         * The JSON "id" becomes matchId, boxed so that a missing id stays null.
         */
        @Expose
        @SerializedName("id")
        private Integer matchId;

        @Expose
        @SerializedName("favourite")
        private String favourite;

        public String getBattingTeam() {
            return battingTeam;
        }

        public String getIsFirstInning() {
            return isFirstInning;
        }

        public String getMRateA() {
            return mRateA;
        }

        public String getMRateB() {
            return mRateB;
        }

        public String getOvers() {
            return overs;
        }

        public String getScore() {
            return score;
        }

        public String getSessionA() {
            return sessionA;
        }

        public String getSessionB() {
            return sessionB;
        }

        public String getSubDate() {
            return subDate;
        }
    }


    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("msg")
    private String message;
    /**
     * Null when the response lacks Matchst; MatchStatsModel reads the same key into a different
     * entry type.
     */
    @Expose
    @SerializedName("Matchst")
    private List<MatchOddsEntry> matches = null;

    public Boolean getSuccess() {
        return success;
    }


    public List<MatchOddsEntry> getMatches() {
        return matches;
    }

}
