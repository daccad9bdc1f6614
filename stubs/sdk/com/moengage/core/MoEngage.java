// Stand-in for MoEngage's SDK set-up (not served): keeps the settings the app gives it and does
// nothing else.
package com.moengage.core;

import android.app.Application;
import android.util.Log;

public class MoEngage {

    private static MoEngage instance;

    private final Builder settings;

    private MoEngage(Builder settings) {
        this.settings = settings;
    }

    public static void initialise(MoEngage moEngage) {
        instance = moEngage;
        // Only the app id is ever read back; the log level, icons, tone and location flag kept by
        // the Builder are stored and never acted on, whereas the real SDK applies them.
        Log.d("MoEngage", "initialised for app id " + moEngage.settings.appId);
    }

    public static class Builder {

        private final Application application;
        private final String appId;
        private int logLevel;
        private boolean logsForSignedBuild;
        private int notificationSmallIcon;
        private int notificationLargeIcon;
        private String notificationTone;
        private boolean locationServices;

        public Builder(Application application, String appId) {
            this.application = application;
            this.appId = appId;
        }

        public Builder setLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder enableLogsForSignedBuild() {
            this.logsForSignedBuild = true;
            return this;
        }

        public Builder setNotificationSmallIcon(int icon) {
            this.notificationSmallIcon = icon;
            return this;
        }

        public Builder setNotificationLargeIcon(int icon) {
            this.notificationLargeIcon = icon;
            return this;
        }

        public Builder setNotificationTone(String tone) {
            this.notificationTone = tone;
            return this;
        }

        public Builder enableLocationServices() {
            this.locationServices = true;
            return this;
        }

        public MoEngage build() {
            return new MoEngage(this);
        }
    }
}
