/*
 * Gson model for an upcoming-matches response: success, msg, an untyped Playerslist and the
 * AllMatch array of UpcomingMatch. Each UpcomingMatch has getters and setters for its nine string
 * fields, so Gson can fill it or code can edit it after parsing. The setters store values as
 * given, with no checks.
 */
package com.telreria.thopptvcrickets02.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpcomingMatchesModel {


    /**
     * Static nested and mutable; keys such as "Matchtime" and "ImageUrl" must match the feed's
     * case exactly.
     */
    public static class UpcomingMatch {
        @Expose
        @SerializedName("Title")
        private String title;
        @Expose
        @SerializedName("Matchtime")
        private String matchTime;
        @Expose
        @SerializedName("TeamA")
        private String teamA;
        @Expose
        @SerializedName("TeamB")
        private String teamB;
        @Expose
        @SerializedName("Venue")
        private String venue;
        @Expose
        @SerializedName("Result")
        private String result;
        @Expose
        @SerializedName("TeamAImage")
        private String teamAImage;
        @Expose
        @SerializedName("TeamBImage")
        private String teamBImage;
        /**
         * Unlike MatchResultEntry, this entry exposes its image URL through getImageUrl and
         * setImageUrl.
         */
        @Expose
        @SerializedName("ImageUrl")
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getMatchTime() {
            return matchTime;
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

        /**
         * Setters accept null and replace the parsed value outright; nothing else in the class
         * reacts to the change.
         */
        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setMatchTime(String matchTime) {
            this.matchTime = matchTime;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setTeamA(String teamA) {
            this.teamA = teamA;
        }

        public void setTeamAImage(String teamAImage) {
            this.teamAImage = teamAImage;
        }

        public void setTeamB(String teamB) {
            this.teamB = teamB;
        }

        public void setTeamBImage(String teamBImage) {
            this.teamBImage = teamBImage;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVenue(String venue) {
            this.venue = venue;
        }
    }


    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("msg")
    private String message;
    /**
     * Typed Object, so Gson accepts whatever JSON sits under Playerslist, whether array, object or
     * null, without binding it to AllPlayersModel.PlayerInfo.
     */
    @Expose
    @SerializedName("Playerslist")
    private Object playersList;
    /**
     * Null when AllMatch is absent, since Gson replaces the initial null only with a parsed list.
     */
    @Expose
    @SerializedName("AllMatch")
    private List<UpcomingMatch> allMatches = null;

    public Boolean getSuccess() {
        return success;
    }

    public List<UpcomingMatch> getAllMatches() {
        return allMatches;
    }


}
