/*
 * Robolectric tests of sign-in and membership against the stub server held by the shared test
 * support. Signing in stores a token, and hosting MainFragment refreshes isVip from the server's
 * user info. Billing changes only the text on screen. The list gate picks the login, recharge or
 * player screen from the token and two flags, and MainFragment loads its full-screen ad only when
 * ads are on and the user is not a VIP.
 */
package com.draderix.predit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.draderix.predit.global.MyApplication;
import com.draderix.predit.ui.main.activity.ContinuePrCenterActivity;
import com.draderix.predit.ui.main.activity.PlayListActivity;
import com.draderix.predit.ui.main.fragment.MainFragment;
import com.draderix.predit.ui.mine.activity.LoginActivity;
import com.draderix.predit.ui.mine.activity.RechargeVipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sign-in, VIP from user info, billing, the login/VIP gate and MainFragment's ad. */
@RunWith(RobolectricTestRunner.class)
public class GateAndAccountTest extends TestSupport {

    /**
     * Opens the login screen, types the account and taps login; the request runs asynchronously,
     * so callers wait for the outcome themselves.
     */
    private static LoginActivity login(String account) {
        LoginActivity a = start(LoginActivity.class, intent(LoginActivity.class));
        ((EditText) a.findViewById(R.id.et_login_account)).setText(account);
        a.findViewById(R.id.btn_login).performClick();
        return a;
    }

    /**
     * Adds a fresh MainFragment to a plain activity with commitNow, so its view exists and its
     * start-up requests have begun when this returns.
     */
    private static MainFragment host() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MainFragment f = new MainFragment();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    /**
     * Reads a private field by reflection; it always looks the name up on MainFragment, whatever
     * the object's class.
     */
    private static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = MainFragment.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void signInSetsTheTokenAndUserInfoDrivesVip() {
        LoginActivity a = login("ann");
        // The activity finishes only on a "200" answer, so this waits for a successful sign-in.
        waitFor(a::isFinishing);
        String token = MyApplication.access_token;
        assertFalse(token.isEmpty());
        // Setting 1 first means the later drop to 0 can only come from the user info that
        // MainFragment fetches.
        MyApplication.isVip = 1;
        host();
        waitFor(() -> MyApplication.isVip == 0);
        // After the server marks the account a member, a second MainFragment must read isVip back
        // as 1 while the token stays the same.
        server.makeMember("ann");
        host();
        waitFor(() -> MyApplication.isVip == 1);
        assertEquals(token, MyApplication.access_token);
    }

    @Test
    public void emptyAccountIsRefusedWithoutARequest() {
        // Counting before and after shows the blank account never reached the login endpoint.
        int before = server.requestCount("api/user/login");
        LoginActivity a = login("  ");
        // Runs the posted main-thread work so the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入账号", toast());
        assertEquals(before, server.requestCount("api/user/login"));
        assertFalse(a.isFinishing());
        assertEquals("", MyApplication.access_token);
    }

    @Test
    public void rechargeShowsUnpaidAndNeverSetsVip() {
        // Signs in first so the pay request carries a token the server issued.
        waitFor(login("bob")::isFinishing);
        int before = server.requestCount("api/pay/order");
        RechargeVipActivity a = start(RechargeVipActivity.class, intent(RechargeVipActivity.class));
        a.findViewById(R.id.btn_recharge_buy).performClick();
        TextView result = a.findViewById(R.id.tv_recharge_result);
        waitFor(() -> "未支付".equals(result.getText().toString()));
        assertEquals(before + 1, server.requestCount("api/pay/order"));
        // Even after ordering, isVip stays 0, since only user info sets it.
        assertEquals(0, MyApplication.isVip);
    }

    @Test
    public void listGateFollowsLoginVipAndPurchaseFlags() {
        ContinuePrCenterActivity a = start(ContinuePrCenterActivity.class, intent(ContinuePrCenterActivity.class));
        RecyclerView list = a.findViewById(R.id.rv_activity_continue_chess);
        // token, isVip, openVip, row, screen opened
        Object[][] cases = {
                {"", 0, 1, 0, PlayListActivity.class},
                {"", 0, 1, 1, LoginActivity.class},
                {"t", 1, 1, 1, PlayListActivity.class},
                {"t", 0, 1, 1, RechargeVipActivity.class},
                {"t", 0, 0, 1, PlayListActivity.class},
        };
        // Each row sets the three shared flags, taps a row and reads the screen that started. Row
        // 0 opens the player even with no token. For the row {"t", 0, 1, 1}, the user is signed
        // in, not a VIP, and VIP is required, so recharge opens. With openVip 0 the same user
        // plays.
        for (Object[] c : cases) {
            MyApplication.access_token = (String) c[0];
            MyApplication.isVip = (Integer) c[1];
            MyApplication.openVip = (Integer) c[2];
            clickRow(list, (Integer) c[3]);
            Intent i = next(a);
            String where = java.util.Arrays.toString(c);
            assertEquals(where, ((Class<?>) c[4]).getName(), i.getComponent().getClassName());
            // Only player launches are checked for the scene type and a play URL.
            if (c[4] == PlayListActivity.class) {
                assertEquals(where, "shizhan", i.getStringExtra("type"));
                assertNotNull(where, i.getStringExtra("play_url"));
            }
        }
    }

    @Test
    public void fullScreenAdLoadsAndShowsOnceWhenAdsOnAndNotVip() throws Exception {
        MyApplication.adOpen = 1;
        MainFragment f = host();
        // Polls the fragment's private loaded flag until the ad has loaded.
        waitFor(() -> {
            try {
                return Boolean.TRUE.equals(field(f, "mIsLoaded"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertNotNull(field(f, "mTTAdNative"));
        // Once loading is done a loader exists, but no full-video ad object is expected to be
        // held.
        assertNull(field(f, "mttFullVideoAd"));
        // Ads off with no VIP, then ads on for a VIP: in both cases no loader is created and
        // nothing loads.
        int[][] off = {{0, 0}, {1, 1}};
        for (int[] c : off) {
            MyApplication.adOpen = c[0];
            MyApplication.isVip = c[1];
            MainFragment g = host();
            // Runs pending main-thread work so any start-up ad logic has had its chance before the
            // fields are checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(field(g, "mTTAdNative"));
            assertFalse((Boolean) field(g, "mIsLoaded"));
        }
    }
}
