/** Stand-in for AnyThink's AdError: the reason an ad was not filled. */
package com.anythink.core.api;

public class AdError {
    private final String info;

    public AdError(String placementId) {
        info = "no fill: no ad service behind this stand-in (placement " + placementId + ")";
    }

    /**
     * Gives a fixed no-fill text here, not the SDK's network error codes.
     */
    public String getFullErrorInfo() {
        return info;
    }
}
