/*
 * Checks the app's opening flow against the server's data file. It follows the splash screen
 * reached from the launcher intent, the flags it stores in MyApplication and the screen it opens.
 * It then covers MainActivity's three bottom tabs, its update toast and app-info report, and
 * HomeFragment's two pages. Each test starts from the logged-out flags TestSupport resets, so
 * values that change here come from the server or the app.
 */
package com.draderix.predit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.draderix.predit.global.MyApplication;
import com.draderix.predit.ui.main.activity.MainActivity;
import com.draderix.predit.ui.main.activity.SplashActivity;
import com.draderix.predit.ui.main.fragment.CenterFragment;
import com.draderix.predit.ui.main.fragment.ClipFragment;
import com.draderix.predit.ui.main.fragment.HistoryFragment;
import com.draderix.predit.ui.main.fragment.HomeFragment;
import com.draderix.predit.ui.main.fragment.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash requests, MainActivity's tabs and update check, HomeFragment's tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends TestSupport {

    @Test
    public void splashStoresTheServersFlagsThenOpensMain() {
        // Set to the opposite of the reset value before the splash runs, so the getVip check can
        // tell an untouched flag from one the splash wrote.
        MyApplication.isVip = 1;
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = start(SplashActivity.class, launcher);
        // Confirms the manifest's launcher is the splash, so the test follows the same entry
        // Android would use.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        waitFor(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
        // TestSupport left adOpen at 0, so getAdOpen turning true is the server's flag stored by
        // the splash.
        assertTrue(MyApplication.getAdOpen());
        assertTrue(MyApplication.getOpenVip());
        // logged out: user info is refused, so the flag is left as it was
        assertTrue(MyApplication.getVip());
        // Exactly one advert request: the splash must not ask again while it waits to finish.
        assertEquals(1, server.requestCount("api/splash/advert"));
    }

    @Test
    public void mainShowsOneTabAtATimeAndReportsAppInfoAndUpdate() {
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        // The toast text comes from the server's version reply; waitFor keeps idling the looper
        // until it appears.
        waitFor(() -> "发现新版本 1.1".equals(toast()));
        assertEquals("com.draderix.predit", server.lastAppInfo().get("package"));
        assertEquals("1.0", server.lastAppInfo().get("version"));
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(HomeFragment.TAG);
        Fragment center = main.getSupportFragmentManager().findFragmentByTag(CenterFragment.TAG);
        Fragment history = main.getSupportFragmentManager().findFragmentByTag(HistoryFragment.TAG);
        // All three tab fragments exist at once and are shown or hidden rather than replaced, so
        // each is found by tag and checked with isHidden.
        assertTrue(!home.isHidden() && center.isHidden() && history.isHidden());
        main.findViewById(R.id.tv_main_tab_history).performClick();
        // The tab switch runs through the main looper, so idle applies it before the hidden states
        // are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(home.isHidden() && center.isHidden() && !history.isHidden());
        assertTrue(main.findViewById(R.id.tv_main_tab_history).isSelected());

        ViewPager pager = home.getView().findViewById(R.id.viewPager);
        assertEquals("创作", pager.getAdapter().getPageTitle(0));
        assertEquals("教程", pager.getAdapter().getPageTitle(1));
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0) instanceof ClipFragment);
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1) instanceof MainFragment);
        // The tab strip's first child holds one view per tab; clicking the second must move the
        // pager to page 1.
        android.view.ViewGroup tabs = (android.view.ViewGroup) ((android.view.ViewGroup) home.getView()
                .findViewById(R.id.tabs_fragment_alarm)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());

        // a recreated view gets its pages and tabs again, none duplicated
        main.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        assertEquals(2, ((ViewPager) home.getView().findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals(2, ((android.view.ViewGroup) ((android.view.ViewGroup) home.getView()
                .findViewById(R.id.tabs_fragment_alarm)).getChildAt(0)).getChildCount());
    }
}
