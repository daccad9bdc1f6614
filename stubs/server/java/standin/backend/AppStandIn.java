/*
 * Joins the backend stand-in to the app: starts it on a free loopback port and stores its URL with the app's own
 * base-URL setting, so that every request of the app reaches it. Used by the tests and by the start.
 */
package standin.backend;

import android.content.Context;

import id.telberix.util.SharedPref;

import java.io.IOException;
import java.io.PrintStream;

public final class AppStandIn {

    private AppStandIn() {
    }

    public static BackendServer start(Context context, PrintStream console) throws IOException {
        BackendServer server = new BackendServer(console);
        SharedPref.setBaseUrl(context, server.start(0));
        return server;
    }
}
