/*
 * Covers the editing tools, from ClipFragment through the file picker to each editor. ClipFragment
 * is hosted in a bare FragmentActivity; its tool buttons are tapped with storage granted or
 * denied, and the intent each tap starts is read back. For the picker, a ContentProvider
 * registered under the media authority serves rows built from files written to a temporary folder.
 * This lets SwitchFileActivity's lists, ordering and file-type checks be asserted for each act.
 * The editors are then started directly on a file the shadow media player can play.
 */
package com.draderix.predit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.*;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.draderix.predit.bean.FileItem;
import com.draderix.predit.global.MyApplication;
import com.draderix.predit.ui.main.activity.*;
import com.draderix.predit.ui.main.fragment.ClipFragment;
import com.draderix.predit.ui.main.fragment.FileCardFragment;
import com.github.dfqin.grantor.PermissionActivity;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** ClipFragment's tools and storage permission, the file picker, the editors. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest extends TestSupport {
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * Pairs each act string with the editor class the picker must start for it; the picker test
     * walks it by index, and the last test skips the speed editor, which has its own test.
     */
    private static final Object[][] EDITORS = {{"clip", VideoClipActivity.class}, {"voice", TakeVoiceActivity.class},
            {"compress", VideoCompressActivity.class}, {"speed", VideoSpeedActivity.class},
            {"gif", VideoGifActivity.class}, {"rotate", VideoRotateActivity.class}, {"effect", VideoEffectActivity.class}};

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** MediaStore: rows {video?, name, path, size, date_modified, duration}. */
    public static class Media extends ContentProvider {
        /**
         * Static so the test fills it before the provider is created, and each query reads it;
         * media() clears it first.
         */
        static final List<Object[]> ROWS = new ArrayList<>();
        /**
         * Volatile because the picker may query on a worker thread while the test reads the flag
         * on the main thread.
         */
        static volatile boolean readOnMain;

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_display_name", "_data", "_size", "date_modified", "duration"}) {
                @Override
                public String getString(int column) {
                    // The |= keeps the flag set once any read lands on the main looper.
                    readOnMain |= Looper.myLooper() == Looper.getMainLooper();
                    return super.getString(column);
                }
            };
            for (Object[] r : ROWS) {
                if (uri.equals((boolean) r[0] ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                    // copyOfRange(r, 1, 6) keeps elements 1 to 5, the five cursor columns, and
                    // drops the video flag.
                    c.addRow(Arrays.copyOfRange(r, 1, 6));
                }
            }
            return c;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Writes that many zero bytes, so 0 gives an empty file that still exists.
     */
    private String file(String name, int bytes) throws IOException {
        File f = new File(tmp.getRoot(), name);
        Files.write(f.toPath(), new byte[bytes]);
        return f.getPath();
    }

    private String playable(String name) throws IOException {
        String path = file(name, 8);
        // A one-second clip ready with no delay, so an editor's player can reach the playing
        // state.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        return path;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void login() {
        // Sets a non-empty token and the VIP flag, overriding the logged-out state TestSupport
        // sets before each test.
        MyApplication.access_token = "t";
        MyApplication.isVip = 1;
    }

    private static ClipFragment clip() {
        // A plain FragmentActivity hosts the fragment, so it runs without MainActivity. commitNow
        // attaches the fragment at once, so getView is ready on return.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ClipFragment f = new ClipFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    private static Intent tap(ClipFragment f, int id) {
        f.getView().findViewById(id).performClick();
        idle();
        // Returns the activity the tap started, or null if it started none.
        return next(f.getActivity());
    }

    @Test
    public void eachToolAsksForStorageThenOpensThePickerWithItsAct() {
        login();
        ClipFragment f = clip();
        // Granted before any tap, so each tool goes straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        int[] ids = {R.id.rl_activity_main_start, R.id.rl_activity_take_music, R.id.rl_activity_video_compress,
                R.id.rl_activity_video_compress_top, R.id.rl_activity_video_speed, R.id.rl_activity_video_speed_top,
                R.id.rl_activity_video_gif, R.id.rl_activity_video_rotate, R.id.rl_activity_video_color};
        // Parallel to ids: compress and speed each have two buttons, and both buttons must send
        // the same act.
        String[] acts = {"clip", "voice", "compress", "compress", "speed", "speed", "gif", "rotate", "effect"};
        for (int i = 0; i < ids.length; i++) {
            Intent it = tap(f, ids[i]);
            assertEquals(SwitchFileActivity.class.getName(), it.getComponent().getClassName());
            assertEquals(acts[i], it.getStringExtra("act"));
        }
    }

    @Test
    public void deniedStoragePermissionToastsAndOpensNothing() {
        login();
        // Storage is not granted here, so the tap starts the permission library's
        // PermissionActivity, and req is that intent.
        Intent req = tap(clip(), R.id.rl_activity_video_speed);
        PermissionActivity p = Robolectric.buildActivity(PermissionActivity.class, req).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(p).getLastRequestedPermission();
        assertEquals(Arrays.asList(WRITE), Arrays.asList(asked.requestedPermissions));
        next(p); // the host's own permission screen
        p.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        // The toast text is matched exactly, including its two spaces.
        assertEquals("no  permission", toast());
        assertTrue(p.isFinishing());
        // Finishing with no started intent shows the denied tool opened nothing.
        assertNull(next(p));
    }

    private void media() throws IOException {
        // Rows are video flag, name, size in bytes and date_modified. e.mp4 is empty, and m.mp4's
        // -1 writes no file and points at a missing path. .x.mp4 starts with a dot. picker expects
        // these three absent and the rest newest first: b 300, p 250, c 200, a 100.
        Object[][] rows = {{true, "a.mp4", 8, 100}, {true, "b.mp4", 8, 300}, {true, "c.3gp", 8, 200},
                {true, "e.mp4", 0, 400}, {true, "m.mp4", -1, 500}, {true, ".x.mp4", 8, 600}, {false, "p.png", 8, 250}};
        Media.ROWS.clear();
        Media.readOnMain = false;
        for (Object[] r : rows) {
            int size = (int) r[2];
            String path = size < 0 ? tmp.getRoot() + "/m.mp4" : file((String) r[1], size);
            // The provider row gets the real path, the size clamped at 0 for the missing file, the
            // date and a 1000 duration.
            Media.ROWS.add(new Object[]{r[0], r[1], path, Math.max(size, 0), r[3], 1000});
        }
        ProviderInfo info = new ProviderInfo();
        info.authority = "media";
        // Authority media is the one the MediaStore content URIs use, so the picker's queries
        // reach Media.
        Robolectric.buildContentProvider(Media.class).create(info);
    }

    private static FileCardFragment page(SwitchFileActivity a, String type) {
        // Finds a picker page by its type argument; null until the page is built, which names
        // turns into an empty string so waitFor keeps polling.
        return (FileCardFragment) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FileCardFragment && type.equals(f.getArguments().getString("type")))
                .findFirst().orElse(null);
    }

    private static String names(SwitchFileActivity a, String type) {
        FileCardFragment f = page(a, type);
        // Names are joined in list order, so the comparison in picker also checks ordering.
        return f == null ? "" : f.lists.stream().map(FileItem::getName).collect(Collectors.joining(" "));
    }

    private static SwitchFileActivity picker(String act) {
        SwitchFileActivity a = start(SwitchFileActivity.class, intent(SwitchFileActivity.class).putExtra("act", act));
        // Each page's expected names, newest first: all lists every shown row, video the three
        // videos, photo the one image.
        String[][] want = {{"all", "b.mp4 p.png c.3gp a.mp4"}, {"video", "b.mp4 c.3gp a.mp4"}, {"photo", "p.png"}};
        waitFor(() -> Arrays.stream(want).allMatch(w -> w[1].equals(names(a, w[0]))));
        // Checked after the lists have filled, so every cursor read has already happened.
        assertFalse("the rows are read off the main thread", Media.readOnMain);
        return a;
    }

    private static void click(SwitchFileActivity a, String type, int row) {
        clickRow(page(a, type).getView().findViewById(R.id.rv_fragment_file), row);
        idle();
    }

    @Test
    public void pickerListsMediaNewestFirstRefusesNonMp4AndOpensTheActsEditor() throws IOException {
        media();
        for (int i = 0; i < EDITORS.length; i++) {
            SwitchFileActivity a = picker((String) EDITORS[i][0]);
            // Each of these rows is not an mp4: photo row 0 and all row 1 are p.png, and video row
            // 1 is c.3gp. Each tap must toast no_support_file and start nothing.
            Object[][] taps = {{"photo", 0}, {"all", 1}, {"video", 1}};
            for (Object[] t : taps) {
                // Reset so the toast read below belongs to this tap.
                ShadowToast.reset();
                click(a, (String) t[0], (int) t[1]);
                assertEquals(a.getString(R.string.no_support_file), toast());
                assertNull(next(a));
            }
            // Row 0 is b.mp4 in both the video and all lists, so alternating covers both pages;
            // the picker passes that row's path as file and then finishes.
            click(a, i % 2 == 0 ? "video" : "all", 0);
            Intent it = next(a);
            assertEquals(((Class<?>) EDITORS[i][1]).getName(), it.getComponent().getClassName());
            assertEquals(tmp.getRoot() + "/b.mp4", it.getStringExtra("file"));
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void speedEditorPlaysSelectsEachSpeedSharesAndCloses() throws IOException {
        String path = playable("s.mp4");
        VideoSpeedActivity a = start(VideoSpeedActivity.class, intent(VideoSpeedActivity.class).putExtra("file", path));
        NiceVideoPlayer player = a.findViewById(R.id.nice_video_player);
        waitFor(player::isPlaying);
        int[] ids = {R.id.tv_video_speed_0_2x, R.id.tv_video_speed_0_5x, R.id.tv_video_speed_1x, R.id.tv_video_speed_2x,
                R.id.tv_video_speed_4x, R.id.tv_video_speed_6x, R.id.tv_video_speed_8x, R.id.tv_video_speed_10x};
        // After each click exactly one speed view is selected, the one just clicked.
        for (int id : ids) {
            a.findViewById(id).performClick();
            idle();
            for (int other : ids) {
                assertEquals(other == id, a.findViewById(other).isSelected());
            }
        }
        a.findViewById(R.id.iv_share).performClick();
        idle();
        Intent chooser = next(a);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri uri = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        // Checks the shared file is a content URI of the app's FileProvider.
        assertEquals("content://com.draderix.predit.fileprovider", uri.getScheme() + "://" + uri.getAuthority());
        a.findViewById(R.id.iv_error_close).performClick();
        idle();
        assertTrue(a.isFinishing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theSixOtherEditorsOpenOnTheFileAndPlayIt() throws IOException {
        String path = playable("e.mp4");
        for (Object[] e : EDITORS) {
            Class<? extends Activity> type = (Class<? extends Activity>) e[1];
            // Skipped because the speed editor has its own test.
            if (type == VideoSpeedActivity.class) {
                continue;
            }
            Activity a = start(type, intent(type).putExtra("file", path));
            // Every other editor shows the file's name, not its full path.
            assertEquals("e.mp4", ((TextView) a.findViewById(R.id.tv_video_edit_file)).getText().toString());
            waitFor(((NiceVideoPlayer) a.findViewById(R.id.nice_video_player))::isPlaying);
        }
    }
}
