/** Stand-in for AnyThink's splash-eye ad type. */
package com.anythink.splashad.api;

public interface IATSplashEyeAd {
}
