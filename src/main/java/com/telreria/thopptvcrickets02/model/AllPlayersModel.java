/*
 * Gson mapping for a player-list response: a success flag, a msg text and the Playerslist array,
 * each element becoming a PlayerInfo with one player's batting figures for an innings plus team
 * details. Numbers are boxed Integers, so a key missing from the JSON leaves the field null rather
 * than zero. @Expose only takes effect when Gson is built to exclude fields without it, and the
 * @SerializedName keys are matched case-sensitively.
 */
package com.telreria.thopptvcrickets02.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllPlayersModel {
    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("msg")
    private String message;
    /**
     * Null until Gson sets it, so getPlayers returns null when the response has no Playerslist
     * key.
     */
    @Expose
    @SerializedName("Playerslist")
    private List<PlayerInfo> players = null;

    public List<PlayerInfo> getPlayers() {
        return players;
    }

    public Boolean getSuccess() {
        return success;
    }


    /**
     * Static, so each instance stands alone without an enclosing AllPlayersModel.
     */
    public static class PlayerInfo {
        @Expose
        @SerializedName("PlayerName")
        private String playerName;
        /**
         * TestTeamInfoView divides runs by balls for the strike rate and shows a zero rate when
         * runs is 0.
         */
        @Expose
        @SerializedName("Runs")
        private Integer runs;
        @Expose
        @SerializedName("six")
        private Integer sixes;
        @Expose
        @SerializedName("four")
        private Integer fours;
        @Expose
        @SerializedName("inning")
        private Integer inning;
        @Expose
        @SerializedName("Balls")
        private Integer balls;
        @Expose
        @SerializedName("outby")
        private String outBy;
        @Expose
        @SerializedName("seqno")
        private Integer seqNo;
        /**
         * The team total is kept as text, not as a number.
         */
        @Expose
        @SerializedName("TeamRuns")
        private String teamRuns;
        @Expose
        @SerializedName("TeamName")
        private String teamName;
        @Expose
        @SerializedName("TeamSide")
        private String teamSide;
        @Expose
        @SerializedName("isnotout")
        private Integer notOut;
        @Expose
        @SerializedName("PlayerImage")
        private String playerImage;


        public Integer getBalls() {
            return balls;
        }

        public Integer getFours() {
            return fours;
        }

        public Integer getInning() {
            return inning;
        }

        public Integer getNotOut() {
            return notOut;
        }

        public String getOutBy() {
            return outBy;
        }

        public String getPlayerImage() {
            return playerImage;
        }

        public String getPlayerName() {
            return playerName;
        }

        public Integer getRuns() {
            return runs;
        }

        public Integer getSixes() {
            return sixes;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getTeamRuns() {
            return teamRuns;
        }

        public String getTeamSide() {
            return teamSide;
        }

    }

}
