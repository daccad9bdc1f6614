// Stand-in for Fabric Crashlytics (not served): a crash-reporting kit that reports nothing.
package com.crashlytics.android;

public class Crashlytics {
}
