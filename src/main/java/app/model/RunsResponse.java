/*
 * Subclass that only adds getRuns, which returns the same object as getJsonRuns.
 */
package app.model;

import com.telreria.thopptvcrickets02.model.Jsonruns;

/**
 * The same "jsonruns" wrapper, as the match cards read it.
 */
public class RunsResponse extends RunsWrapper {
    public Jsonruns getRuns() {
        return getJsonRuns();
    }
}
