/** Stand-in for AnyThink's ATAdInfo: never handed out, as no ad is filled. */
package com.anythink.core.api;

/**
 * Empty here; the SDK's class carries details of the shown ad.
 */
public class ATAdInfo {
}
