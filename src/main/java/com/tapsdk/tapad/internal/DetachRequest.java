package com.tapsdk.tapad.internal;

/**
 * Tells a {@link SplashPresenter} that its view left the window: the countdown stops.
 */
public class DetachRequest {
}
