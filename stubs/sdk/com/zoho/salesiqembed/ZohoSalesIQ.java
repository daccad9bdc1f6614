// Stand-in for the Zoho SalesIQ SDK's entry point (not served): keeps the application the live-chat
// stand-in opens its screens from, the app keys and the visitor's details the app sets; nothing is
// sent anywhere.
package com.zoho.salesiqembed;

import android.app.Application;

public class ZohoSalesIQ {

    private static Application application;
    private static String appKey;
    private static String accessKey;

    public static void init(Application application, String appKey, String accessKey) {
        ZohoSalesIQ.application = application;
        ZohoSalesIQ.appKey = appKey;
        ZohoSalesIQ.accessKey = accessKey;
    }

    public static Application getApplication() {
        return application;
    }

    public static class Visitor {

        private static String name;
        private static String email;
        private static String contactNumber;

        public static void setName(String name) {
            Visitor.name = name;
        }

        public static void setEmail(String email) {
            Visitor.email = email;
        }

        public static void setContactNumber(String contactNumber) {
            Visitor.contactNumber = contactNumber;
        }

        public static String getName() {
            return name;
        }

        public static String getEmail() {
            return email;
        }

        public static String getContactNumber() {
            return contactNumber;
        }
    }
}
