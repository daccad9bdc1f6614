// Stand-in for MoEngage's app status (not served).
package com.moengage.core.model;

public enum AppStatus {
    INSTALL
}
