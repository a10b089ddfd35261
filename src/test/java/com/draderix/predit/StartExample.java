/*
 * Runs the app's start path once and prints what it shows instead of asserting. It logs the
 * server's base URL and starts the launcher activity from the package manager's launch intent.
 * Once that activity finishes, it builds MainActivity from the intent it started. It then clicks
 * each bottom tab and prints the visible texts and list sizes of that tab's fragment. Output goes
 * to standard out, so the run is read from the test log.
 */
package com.draderix.predit;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.draderix.predit.ui.main.activity.MainActivity;
import com.draderix.predit.ui.main.activity.SplashActivity;
import com.draderix.predit.ui.main.fragment.CenterFragment;
import com.draderix.predit.ui.main.fragment.HistoryFragment;
import com.draderix.predit.ui.main.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: does the host's part (starts the stand-in server, launches the launcher
 * activity as Android would, follows it to MainActivity) and prints what each tab shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample extends TestSupport {

    @Test
    public void run() {
        System.out.println("stand-in server: " + server.baseUrl());
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = start(SplashActivity.class, launcher);
        waitFor(splash::isFinishing);
        Intent next = next(splash);
        System.out.println("launcher " + launcher.getComponent().getShortClassName() + " -> " + next.getComponent().getShortClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        String[] tags = {HomeFragment.TAG, CenterFragment.TAG, HistoryFragment.TAG};
        int[] tabs = {R.id.tv_main_tab_home, R.id.tv_main_tab_center, R.id.tv_main_tab_history};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // Each tab gets a fixed three seconds of real time while the looper idles, so server
            // replies can fill lists before printing. waitFor throws after ten seconds, so this
            // pause must stay below that.
            long end = System.currentTimeMillis() + 3000;
            waitFor(() -> System.currentTimeMillis() > end);
            Fragment tab = main.getSupportFragmentManager().findFragmentByTag(tags[i]);
            System.out.println("== tab " + ((TextView) main.findViewById(tabs[i])).getText() + " (" + tags[i] + ")");
            print(tab.getView(), "  ");
        }
    }

    /** Prints the texts that are shown, and each list's row count. */
    private static void print(View view, String indent) {
        // Skips a GONE or INVISIBLE view together with all its children, since nothing below it is
        // shown.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof RecyclerView) {
            System.out.println(indent + "list: " + ((RecyclerView) view).getAdapter().getItemCount() + " rows");
            // Rows inside a list print two spaces deeper than the list's own line.
            indent += "  ";
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
