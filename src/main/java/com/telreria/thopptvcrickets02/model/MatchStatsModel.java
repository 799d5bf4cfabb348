/*
 * Gson model for a stats response: success, msg and the Matchst array, each element holding three
 * numbered name and description pairs and a match name.
 */
package com.telreria.thopptvcrickets02.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MatchStatsModel {

    /**
     * Serializable and static, so an entry can go through Java serialization, for instance into an
     * Intent extra, without dragging in an enclosing MatchStatsModel, which is not Serializable.
     */
    public static class MatchStatEntry implements Serializable {
        @Expose
        @SerializedName("stat1name")
        private String stat1Name;
        @Expose
        @SerializedName("stat1descr")
        private String stat1Descr;
        @Expose
        @SerializedName("stat2name")
        private String stat2Name;
        @Expose
        @SerializedName("stat2descr")
        private String stat2Descr;
        @Expose
        @SerializedName("stat3name")
        private String stat3Name;
        @Expose
        @SerializedName("stat3descr")
        private String stat3Descr;
        @Expose
        @SerializedName("matchname")
        private String matchName;

        public String getStat1Descr() {
            return stat1Descr;
        }

        public String getStat1Name() {
            return stat1Name;
        }

        public String getStat2Descr() {
            return stat2Descr;
        }

        public String getStat2Name() {
            return stat2Name;
        }

        public String getStat3Descr() {
            return stat3Descr;
        }

        public String getStat3Name() {
            return stat3Name;
        }
    }


    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("msg")
    private String message;
    /**
     * A concrete ArrayList with no initial value, so it is null when Matchst is absent.
     */
    @Expose
    @SerializedName("Matchst")
    private ArrayList<MatchStatEntry> matches;

    public ArrayList<MatchStatEntry> getMatches() {
        return matches;
    }

    public Boolean getSuccess() {
        return success;
    }

}
