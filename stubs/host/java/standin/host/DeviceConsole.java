/*
 * Stand-in for the device around the app, driven by a person: the start. It starts the backend stand-in on a free
 * loopback port (its console is printed as it comes), stores its URL with the app's base-URL setting, boots the app
 * as a device would (the manifest's Application, DeviceHost.boot, then the manifest's MAIN/LAUNCHER activity) and
 * reads commands from standard input: show, tap <id or text> [row], type <id or hint> <text>, pick <id or label>
 * <row>, enter <id>, draw <id>, back, dialog <button>, screenshot <file.png>, start (the app closed and opened
 * again from its icon), quit. Like the system, it creates each
 * activity the app starts, returns to the one below (with its result) when one finishes, and shows the app's toasts.
 * A finger reaches every window the top activity shows (its dialogs and popups). It plays the host's part and no more.
 * Run (after the build): mvn -q exec:java -Dexec.classpathScope=test -Dexec.mainClass=standin.host.DeviceConsole
 * It runs as a JUnit class under RobolectricTestRunner, which builds the sandbox; its name keeps it out of mvn test.
 */
package standin.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.backend.AppStandIn;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceConsole {

    /** An activity on the back stack, with the request code it was started for. */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final int requestCode;
        boolean stopped;

        Screen(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Screen> stack = new ArrayList<>();
    private int toasts;
    private long last = System.currentTimeMillis(); // when the device's clock was last moved on

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(DeviceConsole.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        BackendServer server = AppStandIn.start(app, System.out);
        DeviceHost.boot(app);
        start(launcher(), -1);
        settle(3000);
        // The device's clock runs while the person thinks: standard input is read aside and the app runs meanwhile.
        BlockingQueue<String> typed = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String next = in.readLine(); next != null; next = in.readLine()) {
                    typed.add(next);
                }
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
            typed.add("quit");
        });
        reader.setDaemon(true);
        reader.start();
        String line;
        while (!stack.isEmpty() && !(line = next(typed)).trim().equals("quit")) {
            System.out.println("> " + line.trim());
            String[] word = line.trim().split("\\s+", 3);
            try {
                command(word);
                settle(1500);
            } catch (NoSuchElementException e) {
                System.out.println(e.getMessage());
            } catch (Exception | Error e) {
                System.out.println("error: " + e);
                e.printStackTrace();
            }
        }
        if (stack.isEmpty()) {
            System.out.println("the app's last screen closed");
        }
        server.stop();
    }

    /** The next typed line; until it comes, the app keeps running. */
    private String next(BlockingQueue<String> typed) throws Exception {
        String line;
        while ((line = typed.poll()) == null && !stack.isEmpty()) {
            settle(200);
        }
        return line == null ? "quit" : line;
    }

    private void command(String[] word) throws Exception {
        String arg = word.length > 1 ? word[1] : "";
        switch (word[0]) {
            case "show":
                show();
                break;
            case "tap":
                String name = line(word);
                int row = name.matches(".* \\d+") ? Integer.parseInt(name.substring(name.lastIndexOf(' ') + 1)) : -1;
                tap(find(row < 0 ? name : name.substring(0, name.lastIndexOf(' '))), row);
                break;
            case "type":
                type(line(word));
                break;
            case "pick":
                String label = line(word);
                pick(find(label.substring(0, label.lastIndexOf(' '))),
                        Integer.parseInt(label.substring(label.lastIndexOf(' ') + 1)));
                break;
            case "enter":
                enter(find(line(word)));
                break;
            case "draw":
                draw(find(line(word)));
                break;
            case "back":
                if (dialog() != null) {
                    dialog().onBackPressed();
                } else {
                    top().activity().onBackPressed();
                }
                break;
            case "dialog":
                answer(line(word));
                break;
            case "screenshot":
                screenshot(arg);
                break;
            case "push":
                Map<String, String> data = new LinkedHashMap<>();
                for (String pair : line(word).split("\\s+(?=[\\w.]+=)")) {
                    data.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
                }
                DeviceHost.push(app, data);
                break;
            case "start":
                start(launcher().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK), -1);
                break;
            case "gps":
                DeviceHost.move(app, Double.parseDouble(arg), Double.parseDouble(word[2]));
                break;
            default:
                System.out.println("commands: show | tap <id or text> [row] | type <id or hint> <text>"
                        + " | pick <id or label> <row> | enter <id> | draw <id> | back"
                        + " | dialog <button text|positive|negative|neutral> | screenshot <file.png> | gps <lat> <lng> | push <key=value ...> | start | quit");
        }
    }

    /** The intent the app's icon sends: its MAIN/LAUNCHER activity. */
    private Intent launcher() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    private static String line(String[] word) {
        return String.join(" ", word).substring(word[0].length()).trim();
    }

    private Screen top() {
        return stack.get(stack.size() - 1);
    }

    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The windows a finger reaches, top first: the top activity's popups and dialogs as shown, then its own. */
    private List<View> windows() {
        Activity activity = top().activity();
        List<View> roots = new ArrayList<>();
        for (View root : ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews")) {
            if (root.getVisibility() == View.VISIBLE
                    && (root == activity.getWindow().getDecorView() || owner(root.getContext()) == activity)) {
                roots.add(0, root);
            }
        }
        return roots;
    }

    private static Context owner(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    // ---- the system's part: starting, finishing and returning to activities

    /** Creates the activity an intent names, as the system does, above the current one. */
    private void start(Intent intent, int requestCode) {
        ComponentName name = intent.getComponent();
        ResolveInfo resolved = name == null ? app.getPackageManager().resolveActivity(intent, 0) : null;
        if (resolved != null) {
            name = new ComponentName(resolved.activityInfo.packageName, resolved.activityInfo.name);
        }
        Class<? extends Activity> screen;
        try {
            screen = Class.forName(name.getClassName()).asSubclass(Activity.class);
        } catch (Exception e) {
            DeviceApps.answer(stack.isEmpty() ? null : top().activity(), intent, requestCode, System.out);
            return;
        }
        boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        for (int i = stack.size() - 1; i >= 0; i--) {
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0
                    || clearTop && stack.subList(0, i + 1).stream().anyMatch(s -> s.activity().getClass() == screen)) {
                stack.get(i).activity().finish();
            }
        }
        Screen below = stack.isEmpty() ? null : top();
        if (below != null && !below.stopped) {
            below.controller.pause();
        }
        stack.add(new Screen(Robolectric.buildActivity(screen, intent).setup(), requestCode));
        if (below != null && !below.stopped) {
            below.controller.stop();
            below.stopped = true;
        }
    }

    /** Takes finished activities off the stack; the one below the top comes back with its result. */
    private void finishDone() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen screen = stack.get(i);
            if (!screen.activity().isFinishing()) {
                continue;
            }
            stack.remove(i);
            if (!screen.stopped) {
                screen.controller.pause();
            }
            if (i > 0 && i == stack.size()) {
                Screen back = top();
                ShadowActivity finished = shadowOf(screen.activity());
                if (screen.requestCode >= 0) {
                    shadowOf(back.activity()).callOnActivityResult(screen.requestCode, finished.getResultCode(),
                            finished.getResultIntent());
                }
                back.controller.restart().resume();
                back.stopped = false;
            }
            if (!screen.stopped) {
                screen.controller.stop();
            }
            screen.controller.destroy();
        }
    }

    /** Runs the app until it is quiet for the given real time, following the activities it starts and finishes. */
    private void settle(long quietMillis) throws Exception {
        long end = System.currentTimeMillis() + quietMillis;
        while (!stack.isEmpty() && System.currentTimeMillis() < end) {
            Activity before = top().activity();
            long now = System.currentTimeMillis();
            ShadowLooper.idleMainLooper(now - last, TimeUnit.MILLISECONDS); // the clock keeps pace with real time
            last = now;
            if (!stack.isEmpty()) {
                frame(); // the display draws each frame (views animate as they draw)
            }
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(top().activity()).getNextStartedActivityForResult()) != null) {
                shadowOf(app).getNextStartedActivity();
                start(next.intent, next.requestCode);
            }
            finishDone();
            DeviceHost.runServices(app);
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            if (stack.isEmpty() || top().activity() != before) {
                end = System.currentTimeMillis() + quietMillis;
                System.out.println(stack.isEmpty() ? "" : "screen: " + top().activity().getClass().getName());
            }
            Thread.sleep(20);
        }
    }

    // ---- the user's part: looking, touching, typing

    private void show() {
        System.out.println("screen: " + top().activity().getClass().getName());
        for (View root : windows()) {
            int type = ((WindowManager.LayoutParams) root.getLayoutParams()).type;
            System.out.println(root == top().activity().getWindow().getDecorView() ? "window:"
                    : type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW
                    && type <= WindowManager.LayoutParams.LAST_SUB_WINDOW ? "popup:" : "dialog:");
            print(root, "  ");
        }
    }

    private void print(View view, String indent) {
        if (!reachable(view)) {
            return;
        }
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        if (view instanceof EditText && text.isEmpty() && hint(view) != null) {
            text = "(hint: " + hint(view) + ")";
        }
        if (text.isEmpty() && view.getContentDescription() != null) {
            text = "[" + view.getContentDescription() + "]";
        }
        if (view instanceof WebView) { // its address and page text, as the web engine stand-in keeps them
            text = ((ShadowWebViewLoader) Shadow.extract(view)).page();
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            text = ((RecyclerView) view).getAdapter().getItemCount() + " rows";
        } else if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            text = ((AdapterView<?>) view).getAdapter().getCount() + " rows";
        }
        boolean shown = view.getId() != View.NO_ID || !text.isEmpty();
        if (shown) {
            System.out.println(indent + idName(view) + "  " + view.getClass().getSimpleName()
                    + (text.isEmpty() ? "" : "  \"" + text.replace("\n", "\\n") + "\""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (view instanceof RecyclerView) {
                    System.out.println(indent + " row " + ((RecyclerView) view).getChildAdapterPosition(child) + ":");
                }
                print(child, shown ? indent + "  " : indent);
            }
        }
    }

    private static String idName(View view) {
        try {
            return view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "-";
        }
    }

    /** A shown view, unless it is a ViewPager's page off the screen. */
    private static boolean reachable(View view) {
        return view.isShown() && !(view.getParent() instanceof ViewPager && !view.getGlobalVisibleRect(new Rect()));
    }

    /**
     * The view on top with this id name, text, hint, content description or input label: the top window's first,
     * one on the screen before one scrolled off it.
     */
    private View find(String name) {
        List<View> found = new ArrayList<>();
        for (View root : windows()) {
            find(root, name, found);
        }
        for (View view : found) {
            if (view.getGlobalVisibleRect(new Rect())) {
                return view;
            }
        }
        if (found.isEmpty()) {
            throw new NoSuchElementException("no visible view " + name);
        }
        return found.get(0);
    }

    /** Adds the views so named, upper first: later children before earlier ones, a list's rows in order. */
    private static void find(View view, String name, List<View> found) {
        if (!reachable(view)) {
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            boolean list = view instanceof RecyclerView || view instanceof AdapterView;
            for (int i = 0; i < group.getChildCount(); i++) {
                find(group.getChildAt(list ? i : group.getChildCount() - 1 - i), name, found);
            }
        }
        if (name.equals(idName(view)) || name.equals(String.valueOf(view.getContentDescription()))
                || view instanceof TextView && (name.equals(((TextView) view).getText().toString())
                || name.equals(String.valueOf(hint(view))))) {
            found.add(view);
        }
    }

    /** A text view's hint, or the label (hint) of the TextInputLayout around it, which takes it over. */
    private static CharSequence hint(View view) {
        CharSequence hint = ((TextView) view).getHint();
        for (ViewParent parent = view.getParent(); hint == null && parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof TextInputLayout && ((TextInputLayout) parent).getEditText() == view) {
                hint = ((TextInputLayout) parent).getHint();
            }
        }
        return hint;
    }

    /** A tap goes to the view, or as a touch does to its nearest clickable parent or list row; row N of a list. */
    private static void tap(View view, int row) {
        if (row < 0) {
            View target = view;
            while (!target.isClickable() && target.getParent() instanceof View) {
                View parent = (View) target.getParent();
                if (parent instanceof RecyclerView) {
                    touch((RecyclerView) parent, target);
                    return;
                } else if (parent instanceof AdapterView && !(parent instanceof AbsSpinner)) {
                    AdapterView<?> list = (AdapterView<?>) parent;
                    int position = list.getPositionForView(target);
                    list.performItemClick(target, position, list.getItemIdAtPosition(position));
                    return;
                }
                target = parent;
            }
            (target.isClickable() ? target : view).performClick();
        } else if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            list.scrollToPosition(row);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            touch(list, list.getLayoutManager().findViewByPosition(row));
        } else if (view instanceof AbsSpinner) {
            ((AbsSpinner) view).setSelection(row);
        } else if (!(view instanceof AdapterView)) {
            // a view in a list's row: the one with its id in row N
            ViewParent parent = view.getParent();
            while (!(parent instanceof RecyclerView || parent instanceof AdapterView)) {
                parent = parent.getParent();
            }
            View rowView;
            if (parent instanceof RecyclerView) {
                ((RecyclerView) parent).scrollToPosition(row);
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
                rowView = ((RecyclerView) parent).getLayoutManager().findViewByPosition(row);
            } else {
                rowView = ((AdapterView<?>) parent).getChildAt(row - ((AdapterView<?>) parent).getFirstVisiblePosition());
            }
            tap(rowView.findViewById(view.getId()), -1);
        } else {
            AdapterView<?> list = (AdapterView<?>) view;
            list.performItemClick(list.getChildAt(row - list.getFirstVisiblePosition()), row,
                    list.getAdapter().getItemId(row));
        }
    }

    /** A finger's touch on the middle of a row (list rows listen for touches). */
    private static void touch(ViewGroup list, View row) {
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Types into the input named by the line's first words (an id, or a hint with spaces); the rest is the text. */
    private void type(String line) {
        for (int end = line.indexOf(' '); ; end = line.indexOf(' ', end + 1)) {
            String name = end < 0 ? line : line.substring(0, end);
            List<EditText> inputs;
            try {
                inputs = within(find(name), EditText.class);
            } catch (NoSuchElementException e) {
                inputs = new ArrayList<>();
            }
            if (!inputs.isEmpty()) {
                type(inputs, end < 0 ? "" : line.substring(end + 1));
                return;
            } else if (end < 0) {
                throw new NoSuchElementException("no visible input " + line);
            }
        }
    }

    /**
     * Types as a finger and keyboard do: the input takes the focus (the one left loses it); a row of one-character
     * boxes (a PIN view) gets a character in each box in turn.
     */
    private static void type(List<EditText> inputs, String text) {
        if (inputs.size() == 1) {
            inputs.get(0).requestFocus();
            inputs.get(0).setText(text);
            return;
        }
        for (int i = 0; i < inputs.size() && i < text.length(); i++) {
            inputs.get(i).requestFocus();
            inputs.get(i).setText(text.substring(i, i + 1));
        }
    }

    /** The views of a kind that a view is or holds, in order. */
    private static <T extends View> List<T> within(View view, Class<T> kind) {
        List<T> views = new ArrayList<>();
        if (kind.isInstance(view)) {
            views.add(kind.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views.addAll(within(((ViewGroup) view).getChildAt(i), kind));
            }
        }
        return views;
    }

    /** Chooses row N of a spinner: the one named, else the nearest one around its label. */
    private static void pick(View view, int row) {
        for (View around = view; around != null;
                around = around.getParent() instanceof View ? (View) around.getParent() : null) {
            List<AbsSpinner> spinners = within(around, AbsSpinner.class);
            if (!spinners.isEmpty()) {
                spinners.get(0).setSelection(row);
                return;
            }
        }
        throw new NoSuchElementException("no spinner at " + idName(view));
    }

    /** The keyboard's action key on an input: the action its editor info names (search, go, next, done). */
    private static void enter(View view) {
        EditText input = within(view, EditText.class).get(0);
        input.requestFocus();
        EditorInfo info = new EditorInfo();
        input.onCreateInputConnection(info);
        input.onEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
    }

    /** A finger's stroke across a view, left to right in a zigzag about its middle (a signature on a pad). */
    private static void draw(View view) {
        long now = SystemClock.uptimeMillis();
        int steps = 10;
        for (int i = 0; i <= steps; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == steps ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float x = view.getWidth() * (0.1f + 0.8f * i / steps);
            float y = view.getHeight() * (i % 2 == 0 ? 0.4f : 0.6f);
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 20L, action, x, y, 0));
        }
    }

    /** Presses a button of the top dialog or popup, named by its text or by positive, negative or neutral. */
    private void answer(String button) {
        View window = windows().get(0);
        if (window == top().activity().getWindow().getDecorView()) {
            throw new NoSuchElementException("no dialog or popup is open");
        }
        String[] roles = {"positive", "negative", "neutral"};
        for (int i = 0; i < roles.length; i++) {
            if (roles[i].equalsIgnoreCase(button)) {
                window.findViewById(android.R.id.button1 + i).performClick();
                return;
            }
        }
        View match = withText(window, button, true);
        if (match == null) {
            match = withText(window, button, false);
        }
        if (match == null) {
            throw new NoSuchElementException("the dialog has no button " + button);
        }
        tap(match, -1);
    }

    /** The shown text view with this text, a clickable one if asked (a menu's rows are not, their list is). */
    private static View withText(View view, String text, boolean clickable) {
        if (view.isShown() && view instanceof TextView && (view.isClickable() || !clickable)
                && text.equalsIgnoreCase(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text, clickable);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Draws the screen as the display shows it: the top activity's window, then each window over it at its place
     * (its layout params' gravity and x/y, a dialog centred), a dialog dimming what lies below it.
     */
    private Bitmap frame() {
        View screen = top().activity().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect display = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View window = windows.get(i);
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor((int) (params.dimAmount * 255) << 24);
            }
            Rect place = new Rect();
            Gravity.apply(params.gravity, window.getWidth(), window.getHeight(), display, params.x, params.y, place,
                    window.getLayoutDirection());
            canvas.save();
            canvas.translate(place.left, place.top);
            window.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }

    private void screenshot(String file) throws Exception {
        Bitmap bitmap = frame();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + file + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }
}
