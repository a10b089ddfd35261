/*
 * Robolectric tests of the player screen and the local greenDAO table of history and collect rows.
 * Each play adds a history row, and the collect icon toggles a single collect row. List taps pass
 * the same login/VIP gate as elsewhere. The history tab lists, switches, clears and reopens rows.
 * Rows are read straight from the table by kind, and the video at V is registered with
 * ShadowMediaPlayer so the player can prepare it.
 */
package com.draderix.predit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.draderix.predit.bean.BaseTextBean;
import com.draderix.predit.database.greenDao.db.BaseTextBeanDao;
import com.draderix.predit.global.MyApplication;
import com.draderix.predit.ui.main.activity.ChessPhotoTextActivity;
import com.draderix.predit.ui.main.activity.MainActivity;
import com.draderix.predit.ui.main.activity.PlayListActivity;
import com.draderix.predit.ui.main.fragment.HistoryFragment;
import com.draderix.predit.ui.mine.activity.LoginActivity;
import com.draderix.predit.ui.mine.activity.RechargeVipActivity;
import com.google.gson.JsonParser;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.List;

/** PlayListActivity, its history and collected rows, HistoryFragment. */
@RunWith(RobolectricTestRunner.class)
public class PlayerHistoryTest extends TestSupport {
    /**
     * Local address of the test video that play registers with ShadowMediaPlayer.
     */
    private static final String V = "http://127.0.0.1:8808/static/v.mp4";

    /**
     * Uses the running test application's DAO, so tests read the same table the screens write.
     */
    private static BaseTextBeanDao dao() {
        return ((MyApplication) RuntimeEnvironment.getApplication()).getDaoSession().getBaseTextBeanDao();
    }

    /**
     * Kind tells history rows from collect rows within the one table.
     */
    private static List<BaseTextBean> rows(int kind) {
        return dao().queryBuilder().where(BaseTextBeanDao.Properties.Kind.eq(kind)).list();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static PlayListActivity play(String title) {
        // Registers media info for V with a duration of 99999 ms and a preparation delay of 0, so
        // the player prepares at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(V), new ShadowMediaPlayer.MediaInfo(99999, 0));
        Intent i = intent(PlayListActivity.class).putExtra("type", "shizhan").putExtra("title", title)
                .putExtra("total_user", "12").putExtra("image_url", "c.png")
                .putExtra("collect_count", "3").putExtra("play_url", V);
        return start(PlayListActivity.class, i);
    }

    /** Lets ButterKnife's debouncing listener re-arm. */
    private static void tap(View v) {
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void playListFillsHeaderListsAndDetailsAndRecordsEachPlay() {
        PlayListActivity p = play("T");
        // The header shows the title and the two counts taken straight from the intent extras:
        // "T", "12" and "3".
        assertEquals("T 12 3", text(p, R.id.tv_play_title) + " " + text(p, R.id.tv_play_list_total_user)
                + " " + text(p, R.id.tv_play_list_total_collect));
        RecyclerView list = p.findViewById(R.id.rv_activity_player);
        RecyclerView rect = p.findViewById(R.id.rv_activity_player_rectangle);
        // The side list, the rectangle list and the banner text load asynchronously; five rows,
        // four rows and some description text are all required.
        waitFor(() -> list.getAdapter().getItemCount() == 5 && rect.getAdapter().getItemCount() == 4
                && text(p, R.id.tv_play_banner_desc).length() > 0);
        assertEquals("实战案例 跟着完整案例做出成片", text(p, R.id.tv_play_banner_title) + " "
                + text(p, R.id.tv_play_banner_desc));
        // Opening the screen has already written one history row with title T.
        assertEquals("T", rows(BaseTextBean.KIND_HISTORY).get(0).getTitle());
        // Waits until the video is really playing before a row is tapped.
        waitFor(((NiceVideoPlayer) p.findViewById(R.id.nice_video_player))::isPlaying);

        clickRow(list, 0);
        // Tapping row 0 replaces the header with that item's title and user count.
        assertEquals("旅行Vlog剪辑 429", text(p, R.id.tv_play_title) + " " + text(p, R.id.tv_play_list_total_user));
        List<BaseTextBean> h = rows(BaseTextBean.KIND_HISTORY);
        // It also adds a second history row, which carries that item's play URL and the current
        // scene type.
        assertEquals(2, h.size());
        assertEquals("http://127.0.0.1:8808/static/video17.mp4", h.get(1).getPlayUrl());
        assertEquals("shizhan", h.get(1).getType());
    }

    @Test
    public void collectTogglesOneRowAndChessPhotoTextReadsTheTable() throws Exception {
        PlayListActivity p = play("T");
        View c = p.findViewById(R.id.iv_play_list_total_collect);
        // Each click flips the state, giving one row, then none, then one again, and the icon is
        // selected exactly while a row exists.
        for (int n : new int[] {1, 0, 1}) {
            c.performClick();
            assertEquals(n, rows(BaseTextBean.KIND_COLLECT).size());
            assertEquals(n == 1, c.isSelected());
        }
        assertEquals(V, rows(BaseTextBean.KIND_COLLECT).get(0).getPlayUrl());
        // Reopening the same video shows the icon already selected, so the state is restored from
        // the stored row.
        assertTrue(play("T").findViewById(R.id.iv_play_list_total_collect).isSelected());
        ChessPhotoTextActivity t = start(ChessPhotoTextActivity.class, intent(ChessPhotoTextActivity.class));
        // queryUser is called directly to reload the screen's list from the table, and the private
        // listRight must then hold two entries.
        t.queryUser();
        Field f = ChessPhotoTextActivity.class.getDeclaredField("listRight");
        f.setAccessible(true);
        assertEquals(2, ((List<?>) f.get(t)).size());
    }

    @Test
    public void listTapsPassTheLoginAndVipGateAndUserInfoKeepsVipCurrent() throws Exception {
        // Signs in over plain HTTP as "player" to get a token the server knows, without going
        // through the login screen.
        String token = new JsonParser().parse(new InputStreamReader(new URL(server.baseUrl()
                + "api/user/login?account=player").openStream())).getAsJsonObject()
                .getAsJsonObject("data").get("token").getAsString();
        // token, member on the server, expected screen (null: plays here)
        for (Object[] k : new Object[][] {{"", false, LoginActivity.class},
                {token, false, RechargeVipActivity.class}, {token, true, null}}) {
            MyApplication.access_token = (String) k[0];
            // isVip is preset to the opposite of what the server will report, so the wait below
            // ends only once user info has corrected it. For the token-but-not-member case, isVip
            // starts at 1 and must drop to 0.
            MyApplication.isVip = (Boolean) k[1] ? 0 : 1;
            if ((Boolean) k[1]) {
                // Membership is granted on the server before the screen opens, so the user info it
                // fetches reports a VIP.
                server.makeMember("player");
            }
            PlayListActivity p = play("T");
            RecyclerView list = p.findViewById(R.id.rv_activity_player);
            // With no token there is no user info to wait for, so that case passes straight
            // through.
            waitFor(() -> MyApplication.getVip() == (Boolean) k[1] || ((String) k[0]).isEmpty());
            // Tapping row 1 opens login with no token, opens recharge when signed in without
            // membership, and plays the row here for a member.
            clickRow(list, 1);
            Intent next = next(p);
            assertEquals(k[2] == null ? null : ((Class<?>) k[2]).getName(),
                    next == null ? null : next.getComponent().getClassName());
            // The title changes to the row's only when it plays here; otherwise it stays "T".
            assertEquals(k[2] == null ? "美食短片制作" : "T", text(p, R.id.tv_play_title));
        }
    }

    @Test
    public void historyTabListsSwitchesClearsAndReopensRows() {
        for (int[] x : new int[][] {{0, 1}, {0, 2}, {1, 3}}) {
            // The eighth argument is the kind: two rows have 0 and are listed as history, and one
            // has 1 and is collected, as the counts below show.
            dao().insert(new BaseTextBean(null, "R" + x[1], "u" + x[1], "i", "c", "p" + x[1], "dashen", x[0], x[1]));
        }
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        // tap idles the main looper, so the fragment is attached before it is looked up by its
        // tag.
        tap(main.findViewById(R.id.tv_main_tab_history));
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(HistoryFragment.TAG);
        RecyclerView hist = f.getView().findViewById(R.id.rv_sort_right);
        RecyclerView coll = f.getView().findViewById(R.id.rv_sort_collect_right);
        assertEquals(2, hist.getAdapter().getItemCount());
        tap(f.getView().findViewById(R.id.btn_fragment_history_collect_list));
        assertTrue(coll.getVisibility() == View.VISIBLE && hist.getVisibility() == View.GONE);
        // The collect button hides the history list, shows the collect list and fills it with the
        // single collect row.
        assertEquals(1, coll.getAdapter().getItemCount());
        tap(f.getView().findViewById(R.id.tv_fragment_history_collect_clear));
        // Clearing empties both the collect list on screen and the table's collect rows, while the
        // history rows stay.
        assertEquals(0, coll.getAdapter().getItemCount());
        assertEquals(0, rows(BaseTextBean.KIND_COLLECT).size());
        tap(f.getView().findViewById(R.id.btn_fragment_history_list));
        assertTrue(hist.getVisibility() == View.VISIBLE && coll.getVisibility() == View.GONE);

        // R1 was inserted before R2, yet row 0 is R2, so the history list shows the newest row
        // first.
        clickRow(hist, 0);
        Intent i = next(main);
        assertEquals(PlayListActivity.class.getName(), i.getComponent().getClassName());
        // The reopened intent carries the row's title, user count, play URL and type, read back
        // from the stored row.
        assertEquals("R2 u2 p2 dashen", i.getStringExtra("title") + " " + i.getStringExtra("total_user") + " "
                + i.getStringExtra("play_url") + " " + i.getStringExtra("type"));
    }
}
