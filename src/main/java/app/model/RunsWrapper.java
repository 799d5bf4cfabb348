/*
 * Gson model mapping the "jsonruns" key of a live-match response onto a Jsonruns object. The field
 * stays null when the key is absent.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telreria.thopptvcrickets02.model.Jsonruns;

/**
 * The "jsonruns" text of a live match, read as an object.
 */
public class RunsWrapper {
    @Expose
    @SerializedName("jsonruns")
    private Jsonruns jsonRuns;

    public Jsonruns getJsonRuns() {
        return jsonRuns;
    }
}
