/*
 * Base class for the Robolectric tests. Before each test it starts the shared server if none is
 * running and resets MyApplication's login and feature flags and ButterKnife's click debounce;
 * after each class it stops the server. The helpers start activities, build intents, and read the
 * latest toast and the next started activity. waitFor spends real time while idling the main
 * looper, so work that other threads post back to it gets run. The server field is static, so the
 * tests of one class share one instance.
 */
package com.draderix.predit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.draderix.predit.global.MyApplication;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.AfterClass;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.BindException;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Shared by the tests: the stand-in server on the port the app's base_url names, and waiting on the main looper. */
public abstract class TestSupport {
    /**
     * Null between classes: stopServer clears it, and the first test of the next class starts a
     * new one.
     */
    protected static StandInServer server;

    @Before
    public void startServerAndLogOut() throws IOException {
        if (server == null) {
            restartServer(true);
        }
        // Every test starts logged out, not VIP, with openVip on and ads off; tests that need a
        // user set these again after this runs.
        MyApplication.access_token = "";
        MyApplication.isVip = 0;
        MyApplication.openVip = 1;
        MyApplication.adOpen = 0;
        // a click that an earlier test left pending keeps ButterKnife's debounce shut
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @AfterClass
    public static void stopServer() throws IOException {
        restartServer(false);
    }

    /** Stops the server, and starts a new one when up; waits while another run holds the port. */
    protected static void restartServer(boolean up) throws IOException {
        if (server != null) {
            server.stop();
            server = null;
        }
        // With up false the loop never runs, so stopServer only stops. The wait is bounded at 120
        // seconds of wall time, after which a BindException is rethrown instead of slept on.
        for (long end = System.currentTimeMillis() + 120000; up && server == null; ) {
            try {
                server = new StandInServer(8808, "stubs/server-data.json");
                server.start();
            } catch (BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                sleep(200);
            }
        }
    }

    protected static void waitFor(BooleanSupplier condition) {
        // Ten seconds of wall time. The condition is tested before any idle, so one that already
        // holds returns at once; otherwise each 10 ms pass sleeps, then idles the main looper so
        // posted callbacks run before the next test.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Real time: SystemClock's sleep only moves Robolectric's clock. */
    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, postCreate and resume and makes it
        // visible, so its views exist when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** Waits until the list has rows, then clicks row i. */
    protected static void clickRow(RecyclerView list, int i) {
        waitFor(() -> {
            // Each pass measures at 1080 wide and up to 4000 tall and lays out, so rows bound
            // after data arrives get view holders. A row that does not fit in 4000 pixels never
            // gets one, and the wait times out.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            return list.findViewHolderForAdapterPosition(i) != null;
        });
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start,
        // and null once none is pending.
        return shadowOf(activity).getNextStartedActivity();
    }
}
