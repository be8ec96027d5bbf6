package com.belronor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.belronor.stub.StandInServer;
import com.belronor.ui.MainActivity;
import com.belronor.ui.utils.MyCache;

import java.io.IOException;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.plugins.RxJavaPlugins;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app's own screens under Robolectric against the stand-in server, the way a user goes:
 * open, type, click, follow the screen that opens, read what is shown.
 */
public final class Jobs {
    public static final String PASSWORD = "secret1";
    /** Tasks running on RxJava's threads now: a request with its answer runs as one task on Schedulers.io. */
    private static final AtomicInteger RUNNING = new AtomicInteger();

    static {
        RxJavaPlugins.setScheduleHandler(task -> () -> {
            RUNNING.incrementAndGet();
            try {
                task.run();
            } finally {
                RUNNING.decrementAndGet();
            }
        });
    }

    private Jobs() {
    }

    /** The stand-in, emptied. Call first: the app reads the server's address once. */
    public static StandInServer server() {
        // The device's speaker knows the app's one sound (R.raw.audio, a second long), so MediaPlayer.create plays it.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(
                "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.audio),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        try {
            StandInServer server = StandInServer.start();
            server.reset();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An account on the stand-in, signed in on the device as login leaves it (token in MyCache). */
    public static Map<String, Object> signIn(StandInServer server, String mobile) {
        return signIn(server, mobile, mobile);
    }

    /** As signIn(server, mobile), under the given uid: the server's uids are numbers, and beans that hold one read an int. */
    public static Map<String, Object> signIn(StandInServer server, String mobile, String uid) {
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("uid", uid);
        account.put("mobile", mobile);
        account.put("password", PASSWORD);
        account.put("nickname", mobile);
        account.put("authCode", mobile.substring(mobile.length() - 6));
        account.put("token", "t" + mobile);
        server.put("Account", account);
        MyCache.setParm(RuntimeEnvironment.getApplication(), "token", "t" + mobile);
        return account;
    }

    /** The program's start. */
    public static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return main;
    }

    /** Runs the main looper until the app has sent no request for a while and no answer is still on its way. */
    public static void settle() {
        StandInServer server = server0();
        int seen = -1;
        for (int i = 0, quiet = 0; i < 100 && quiet < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            quiet = server.requestCount() == seen && RUNNING.get() == 0 ? quiet + 1 : 0;
            seen = server.requestCount();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static StandInServer server0() {
        try {
            return StandInServer.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void click(View view) {
        if (!view.performClick()) {
            throw new AssertionError("nothing listens to a click on " + view);
        }
        settle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The screen that the activity opened last (with startActivity or startActivityForResult). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " opened no screen; shown: " + texts(from)
                    + "; toast: " + toast());
        }
        shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            settle();
            return (T) activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands what a finished screen set as its result back to the screen that opened it for one. */
    public static void back(Activity parent, Activity child) {
        ShadowActivity shadow = shadowOf(child);
        Intent started = child.getIntent();
        shadowOf(parent).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
        settle();
    }

    /** Every text shown in the activity's window, one after another. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The text of the last toast (the app's toasts carry their text in a view of their own). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            TextView text = toast.getView().findViewById(R.id.tv_toast_text);
            if (text != null) {
                return text.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Pulls a list's grid (pullone) down or up, as its refresh listener hears it, and lets the answer come in. */
    @SuppressWarnings("unchecked")
    public static void pull(Activity list, boolean down) throws ReflectiveOperationException {
        java.lang.reflect.Field listener = com.pulltorefresh.PullToRefreshBase.class.getDeclaredField("listener");
        listener.setAccessible(true);
        com.pulltorefresh.PullToRefreshBase<android.widget.GridView> pull = list.findViewById(R.id.pullone);
        com.pulltorefresh.PullToRefreshBase.OnRefreshListener2<android.widget.GridView> refresh =
                (com.pulltorefresh.PullToRefreshBase.OnRefreshListener2<android.widget.GridView>) listener.get(pull);
        if (down) {
            refresh.onPullDownToRefresh(pull);
        } else {
            refresh.onPullUpToRefresh(pull);
        }
        settle();
    }

    /** A finger on a view: down at the first height, moving through the next, up at the last (a pull of a list). */
    public static void drag(View view, int... heights) {
        long t = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i < heights.length; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN
                    : i == heights.length - 1 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t += 10, action, 10, heights[i], 0));
        }
        settle();
    }
}
