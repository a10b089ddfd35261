/*
 * Robolectric tests that each material list shows, in file order, the materials the stub server's
 * data file holds for its filters, and that tapping the first row opens the right screen with that
 * material's fields. want reads stubs/server-data.json to build the expected list, and listAndTap
 * compares it with the adapter's data. opens checks the launched intent's class and extras. The
 * banner's three rotating images, the study links, the file-picker result toasts and a failed
 * request's empty view are covered too.
 */
package com.draderix.predit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draderix.predit.bean.OfficeDataBean;
import com.draderix.predit.ui.main.activity.ChessH5ListActivity;
import com.draderix.predit.ui.main.activity.ChessPhotoTextActivity;
import com.draderix.predit.ui.main.activity.ContinuePrCenterActivity;
import com.draderix.predit.ui.main.activity.HomeOldChessActivity;
import com.draderix.predit.ui.main.activity.PlayListActivity;
import com.draderix.predit.ui.main.activity.VideoStudyActivity;
import com.draderix.predit.ui.main.activity.WebDetailsActivity;
import com.draderix.predit.ui.main.fragment.CenterFragment;
import com.draderix.predit.ui.main.fragment.MainFragment;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The material lists of MainFragment, CenterFragment and the list screens. */
@RunWith(RobolectricTestRunner.class)
public class MaterialListsTest extends TestSupport {

    /** The first n materials of the data file that match (null matches any). */
    private static List<JsonObject> want(String app, String scene, String type, int n) throws IOException {
        List<JsonObject> r = new ArrayList<>();
        // The path is relative to the directory the tests run in, and the same file is read again
        // on every call.
        try (InputStreamReader in = new InputStreamReader(new FileInputStream("stubs/server-data.json"), StandardCharsets.UTF_8)) {
            for (JsonElement e : new Gson().fromJson(in, JsonObject.class).getAsJsonArray("materials")) {
                JsonObject m = e.getAsJsonObject();
                // Matches keep their file order; once n are found, later matches are skipped,
                // though the rest of the file is still read.
                if (r.size() < n && is(m, "appCode", app) && is(m, "scenesAbbreviation", scene) && is(m, "materialType", type)) {
                    r.add(m);
                }
            }
        }
        // Fails at once if the file holds fewer than n matches, so a wrong expected count shows up
        // here rather than as a confusing list mismatch.
        assertEquals(n, r.size());
        return r;
    }

    private static boolean is(JsonObject m, String k, String v) {
        // A material that lacks key k throws here unless v is null, because m.get(k) returns null.
        return v == null || v.equals(m.get(k).getAsString());
    }

    @SuppressWarnings("unchecked")
    private static List<OfficeDataBean> data(RecyclerView rv) {
        // The unchecked cast assumes every list under test uses a BaseQuickAdapter of
        // OfficeDataBean; another adapter type fails with a ClassCastException.
        return ((BaseQuickAdapter<OfficeDataBean, ?>) rv.getAdapter()).getData();
    }

    /** Waits for the list, checks it shows exactly the wanted materials, taps row 0 and checks what opens. */
    private static void listAndTap(Activity a, RecyclerView rv, List<JsonObject> want, Class<?> to, String type) {
        // Waits only until some data arrives; the comparisons below then require the whole list at
        // once.
        waitFor(() -> !data(rv).isEmpty());
        List<String> names = new ArrayList<>();
        List<String> shown = new ArrayList<>();
        want.forEach(m -> names.add(m.get("materialName").getAsString()));
        data(rv).forEach(b -> shown.add(b.getMaterialName()));
        // The names must match in order, so the screen has to keep the data file's ordering and
        // neither drop nor add entries.
        assertEquals(names, shown);
        // The item count must equal the wanted size, so the adapter may show no extra header,
        // footer or empty-view row.
        assertEquals(want.size(), rv.getAdapter().getItemCount());
        clickRow(rv, 0);
        // Row 0 must open the target screen carrying the first wanted material's fields.
        opens(next(a), to, want.get(0), type);
    }

    private static void opens(Intent it, Class<?> to, JsonObject m, String type) {
        assertEquals(to.getName(), it.getComponent().getClassName());
        assertEquals(m.get("materialName").getAsString(), it.getStringExtra("title"));
        // Web details get only the preview URL as url. The player gets the click volume as both
        // total_user and collect_count, the cover as image_url and the content as play_url.
        String[][] keys = to == WebDetailsActivity.class ? new String[][]{{"url", "materialPreview"}}
                : new String[][]{{"total_user", "materialClickVolume"}, {"collect_count", "materialClickVolume"},
                {"image_url", "materialCover"}, {"play_url", "materialContent"}};
        for (String[] k : keys) {
            assertEquals(m.get(k[1]).getAsString(), it.getStringExtra(k[0]));
        }
        // A null type skips this check, for screens that are opened with no scene.
        if (type != null) {
            assertEquals(type, it.getStringExtra("type"));
        }
    }

    private static FragmentActivity host(Fragment f) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow creates the fragment's view before returning, so callers can look up its views
        // at once.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return a;
    }

    private static void opensClass(View v, Activity a, Class<?> to, String type) {
        v.performClick();
        // Runs the click's posted main-thread work so the started intent can be read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent it = next(a);
        assertEquals(to.getName(), it.getComponent().getClassName());
        assertEquals(type, it.getStringExtra("type"));
    }

    @Test
    public void mainFragmentBannerAutoPlaysAndGridsShowTheirScenes() throws IOException {
        MainFragment f = new MainFragment();
        FragmentActivity a = host(f);
        ViewGroup banner = f.getView().findViewById(R.id.banner);
        // The banner holds three children, all ImageViews, and exactly one of them is visible at
        // each step.
        assertEquals(3, banner.getChildCount());
        // Four steps 3000 ms apart: at each step child step % 3 is the visible one, so step 3
        // checks that the banner wrapped back to image 0.
        for (int step = 0; step < 4; step++) {
            for (int i = 0; i < 3; i++) {
                assertTrue(banner.getChildAt(i) instanceof ImageView);
                assertEquals(i == step % 3, banner.getChildAt(i).getVisibility() == View.VISIBLE);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        }
        // The word grid shows the first four chushi materials of type 02 and opens the player with
        // type chushi.
        listAndTap(a, f.getView().findViewById(R.id.rv_fragment_word), want("pr", "chushi", "02", 4), PlayListActivity.class, "chushi");
        // The first grid shows the first six jingdian materials of any type.
        listAndTap(a, f.getView().findViewById(R.id.rv_fragment_first), want("pr", "jingdian", null, 6), PlayListActivity.class, "jingdian");
    }

    @Test
    public void mainFragmentStudyLinksAndResultToasts() {
        MainFragment f = new MainFragment();
        FragmentActivity a = host(f);
        opensClass(f.getView().findViewById(R.id.ll_fragment_first_study), a, VideoStudyActivity.class, "chushi");
        opensClass(f.getView().findViewById(R.id.ll_fragment_old_study), a, VideoStudyActivity.class, "jingdian");
        // A result with an intent but no file gives one toast, and a null intent gives another;
        // both use request code 1001 and RESULT_OK.
        f.onActivityResult(1001, Activity.RESULT_OK, new Intent());
        assertEquals("麻烦请选择正确的PR工程文件", toast());
        f.onActivityResult(1001, Activity.RESULT_OK, null);
        assertEquals("用户未选择文件退出", toast());
    }

    @Test
    public void centerFragmentListsTheThreeScenesAndOpensMoreAndItems() throws IOException {
        CenterFragment f = new CenterFragment();
        FragmentActivity a = host(f);
        View v = f.getView();
        // The three center lists take two dashen, four shizhan and five cnxh materials; only the
        // last opens web details.
        listAndTap(a, v.findViewById(R.id.rv_fragment_center_top), want("pr", "dashen", null, 2), PlayListActivity.class, "dashen");
        listAndTap(a, v.findViewById(R.id.rv_fragment_center_center), want("pr", "shizhan", null, 4), PlayListActivity.class, "shizhan");
        listAndTap(a, v.findViewById(R.id.rv_fragment_center_bottom), want("pr", "cnxh", null, 5), WebDetailsActivity.class, null);
        // The two "more" links open their screens with no type extra, so null is the expected
        // value.
        opensClass(v.findViewById(R.id.tv_activity_more1), a, ContinuePrCenterActivity.class, null);
        opensClass(v.findViewById(R.id.tv_activity_more2), a, ChessPhotoTextActivity.class, null);
    }

    @Test
    public void videoStudyListsTheGivenSceneOrFallsBackToJingdian() throws IOException {
        // A null type makes the screen fall back to jingdian, where seven type-02 materials are
        // expected instead of the four for chushi.
        for (String type : new String[]{"chushi", null}) {
            String scene = type == null ? "jingdian" : type;
            VideoStudyActivity a = start(VideoStudyActivity.class, intent(VideoStudyActivity.class).putExtra("type", type));
            // The scene used for both the filter and the expected type is the fallback value, not
            // the raw extra.
            listAndTap(a, a.findViewById(R.id.rv_activity_video_study), want("pr", scene, "02", scene.equals("chushi") ? 4 : 7),
                    PlayListActivity.class, scene);
        }
    }

    @Test
    public void continueAndOldChessListTheirScenes() throws IOException {
        ContinuePrCenterActivity c = start(ContinuePrCenterActivity.class, intent(ContinuePrCenterActivity.class));
        // Both screens use the same list id but show different scenes: five shizhan materials and
        // six gaoji materials.
        listAndTap(c, c.findViewById(R.id.rv_activity_continue_chess), want("pr", "shizhan", null, 5), PlayListActivity.class, "shizhan");
        HomeOldChessActivity h = start(HomeOldChessActivity.class, intent(HomeOldChessActivity.class));
        listAndTap(h, h.findViewById(R.id.rv_activity_continue_chess), want("pr", "gaoji", null, 6), PlayListActivity.class, "gaoji");
    }

    @Test
    public void chessPhotoTextListsCnxhAndOpensWebDetails() throws IOException {
        ChessPhotoTextActivity a = start(ChessPhotoTextActivity.class, intent(ChessPhotoTextActivity.class));
        // The list takes the first six cnxh materials, and a tap opens web details with the
        // preview URL.
        listAndTap(a, a.findViewById(R.id.rv_sort_right), want("pr", "cnxh", null, 6), WebDetailsActivity.class, null);
    }

    @Test
    public void chessH5ListTitleFollowsTypeAndListsWhatTheServerAnswers() throws IOException {
        // Only the title follows the type extra; for both "2" and "1" the list must hold the first
        // 34 materials of the whole file, with no filter at all.
        for (String type : new String[]{"2", "1"}) {
            ChessH5ListActivity a = start(ChessH5ListActivity.class, intent(ChessH5ListActivity.class).putExtra("type", type));
            assertEquals(type.equals("2") ? "象棋技巧图文精解" : "精选图文教程",
                    ((TextView) a.findViewById(R.id.tv_activity_chess_h5_list_title)).getText().toString());
            listAndTap(a, a.findViewById(R.id.rv_activity_chess_h5_list), want(null, null, null, 34), WebDetailsActivity.class, null);
        }
    }

    @Test
    public void failedRequestKeepsTheListEmptyWithItsEmptyView() throws IOException {
        // The server is restarted with false so the list request fails in this test only.
        restartServer(false);
        ChessPhotoTextActivity a = start(ChessPhotoTextActivity.class, intent(ChessPhotoTextActivity.class));
        // Because no data will come, the test waits a fixed 1.5 s so that any late response would
        // show up before the checks.
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
        RecyclerView rv = a.findViewById(R.id.rv_sort_right);
        assertTrue(data(rv).isEmpty());
        // With empty data the adapter still shows one row, its empty view.
        assertEquals(1, rv.getAdapter().getItemCount());
        clickRow(rv, 0);
        // Tapping the empty view starts no screen.
        assertNull(next(a));
        assertEquals(a.getString(R.string.empty_list),
                ((TextView) rv.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        // the next test's @Before starts the server again
    }
}
