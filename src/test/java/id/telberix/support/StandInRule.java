package id.telberix.support;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;

import standin.backend.BackendServer;

/** Starts the backend stand-in on a free loopback port for each test and stores its URL as the app's base URL. */
public class StandInRule extends ExternalResource {

    public BackendServer server;
    public final ByteArrayOutputStream console = new ByteArrayOutputStream();

    @Override
    protected void before() throws Throwable {
        Context context = RuntimeEnvironment.getApplication();
        server = standin.backend.AppStandIn.start(context, new PrintStream(console, true));
    }

    @Override
    protected void after() {
        server.stop();
    }

    public String console() {
        return console.toString();
    }

    /** Idles the main looper until the condition holds (requests go over real sockets) or 10 s pass. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for the screen");
    }
}
