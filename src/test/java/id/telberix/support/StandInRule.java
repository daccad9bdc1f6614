package id.telberix.support;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import standin.backend.BackendServer;
import standin.host.DeviceHost;

/**
 * Boots the device's part (providers, permissions) and starts the backend stand-in on a free loopback port for each
 * test, storing its URL as the app's base URL.
 */
public class StandInRule extends ExternalResource {

    public BackendServer server;
    public final ByteArrayOutputStream console = new ByteArrayOutputStream();

    @Override
    protected void before() throws Throwable {
        Context context = RuntimeEnvironment.getApplication();
        DeviceHost.boot(RuntimeEnvironment.getApplication());
        server = standin.backend.AppStandIn.start(context, new PrintStream(console, true));
    }

    @Override
    protected void after() {
        server.stop();
    }

    public String console() {
        return console.toString();
    }

    /** Taps the row of a list as a finger would (rows listen for touches, not clicks). */
    public static void tapRow(RecyclerView list, int position) {
        idle();
        View row = list.getLayoutManager().findViewByPosition(position);
        if (row == null) {
            list.scrollToPosition(position);
            idle();
            row = list.getLayoutManager().findViewByPosition(position);
        }
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Runs the main looper's work for the next frame (layout passes and posted work wait for the clock). */
    public static void idle() {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        try {
            DeviceHost.runServices(RuntimeEnvironment.getApplication());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Idles the main looper until the condition holds (requests go over real sockets) or 10 s pass. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for the screen");
    }
}
