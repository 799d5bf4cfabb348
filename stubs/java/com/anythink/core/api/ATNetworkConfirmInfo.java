/** Stand-in for AnyThink's ATNetworkConfirmInfo: never handed out, as no ad is filled. */
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
