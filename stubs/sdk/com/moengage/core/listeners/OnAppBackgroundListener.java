// Stand-in for MoEngage's app-background listener (not served).
package com.moengage.core.listeners;

public interface OnAppBackgroundListener {

    void goingToBackground();
}
