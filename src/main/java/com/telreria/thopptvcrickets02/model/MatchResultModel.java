/*
 * Gson model for a results response: success, msg and the AllMatch array of MatchResultEntry. Each
 * entry has a title, numeric MatchId, venue, both teams and their images, time, result text, match
 * type and an image URL. UpcomingMatchesModel reads the same AllMatch key with nearly the same
 * entry keys, but without MatchId or Matchtype.
 */
package com.telreria.thopptvcrickets02.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchResultModel {
    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("msg")
    private String message;
    /**
     * Not initialised, so getAllMatches returns null when AllMatch is absent.
     */
    @Expose
    @SerializedName("AllMatch")
    private List<MatchResultEntry> allMatches;

    public List<MatchResultEntry> getAllMatches() {
        return allMatches;
    }

    /**
     * Keys are matched case-sensitively: "Matchtime" and "Matchtype" here differ in case from the
     * "MatchType" key in MultimatchModel.
     */
    public static class MatchResultEntry {
        @Expose
        @SerializedName("Title")
        private String title;
        /**
         * Boxed Integer, so a missing MatchId gives null, and unboxing that null throws.
         */
        @Expose
        @SerializedName("MatchId")
        private Integer matchId;
        @Expose
        @SerializedName("Venue")
        private String venue;
        @Expose
        @SerializedName("TeamA")
        private String teamA;
        @Expose
        @SerializedName("TeamB")
        private String teamB;
        @Expose
        @SerializedName("Matchtime")
        private String matchTime;
        @Expose
        @SerializedName("Result")
        private String result;
        @Expose
        @SerializedName("Matchtype")
        private String matchType;
        @Expose
        @SerializedName("TeamAImage")
        private String teamAImage;
        @Expose
        @SerializedName("TeamBImage")
        private String teamBImage;
        @Expose
        @SerializedName("ImageUrl")
        private String imageUrl;

        public Integer getMatchId() {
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

        public String getVenue() {
            return venue;
        }
    }


}
