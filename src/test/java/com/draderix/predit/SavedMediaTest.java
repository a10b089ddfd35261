/*
 * Drives the two save screens, the web details screen and the image viewer under Robolectric,
 * using the server, looper waits and intent capture from TestSupport. Each save-screen test runs
 * once per class in SAVES. On each pass it writes a GIF into a fresh temporary folder and opens
 * the screen on it with open. It then taps buttons and reads the started intent, the latest dialog
 * and the latest toast. Rename and delete run in sequence on one screen, so each later step sees
 * the file as the earlier steps left it.
 */
package com.draderix.predit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.Request;
import com.draderix.predit.ui.main.activity.ChessBitmapActivity;
import com.draderix.predit.ui.main.activity.SaveGifActivity;
import com.draderix.predit.ui.main.activity.SaveGifLocalActivity;
import com.draderix.predit.ui.main.activity.WebDetailsActivity;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

/** WebDetailsActivity, ChessBitmapActivity, SaveGifActivity and SaveGifLocalActivity. */
@RunWith(RobolectricTestRunner.class)
public class SavedMediaTest extends TestSupport {
    /**
     * Every file the tests write holds these same bytes, so the save screens and the image viewer
     * load a real GIF from disk.
     */
    private static final byte[] GIF = Base64.getDecoder().decode("R0lGODlhAQABAIAAAAAAAP///yH5BAEAAAAALAAAAAABAAEAAAICRAEAOw==");
    /**
     * URL passed as play_file. open registers media info for it with ShadowMediaPlayer, so a
     * player given this source has something to prepare.
     */
    private static final String V = "http://127.0.0.1:8808/static/v.mp4";
    /**
     * Both save screens share the share, rename and delete view ids, so each save test loops over
     * this list.
     */
    private static final List<Class<? extends Activity>> SAVES = Arrays.asList(SaveGifActivity.class, SaveGifLocalActivity.class);

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Files.write returns the path it wrote, so the caller gets a File already holding the GIF; a
     * file of the same name would be overwritten.
     */
    private File gif(File dir, String name) throws IOException {
        return Files.write(new File(dir, name).toPath(), GIF).toFile();
    }

    private static Activity open(Class<? extends Activity> type, File f) {
        // MediaInfo with a 99999 ms duration and no preparation delay, so playback started on the
        // screen is still running when the test checks isPlaying.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(V), new ShadowMediaPlayer.MediaInfo(99999, 0));
        return start(type, intent(type).putExtra("file", f.getPath()).putExtra("play_file", V));
    }

    /**
     * Idling after the click runs the handlers, dialogs and activity starts posted to the main
     * looper before the caller asserts.
     */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void saveScreensShowTheirMediaAndShareTheFileThroughTheProvider() throws IOException {
        for (Class<? extends Activity> type : SAVES) {
            File f = gif(tmp.newFolder(), "a.gif");
            Activity a = open(type, f);
            // SaveGifActivity plays through a NiceVideoPlayer while SaveGifLocalActivity shows an
            // ImageView, so the wait condition switches on the view's type.
            View m = a.findViewById(type == SaveGifActivity.class ? R.id.nice_video_player : R.id.iv_nice_video_player);
            waitFor(() -> m instanceof NiceVideoPlayer ? ((NiceVideoPlayer) m).isPlaying()
                    : ((ImageView) m).getDrawable() instanceof GifDrawable);
            tap(a.findViewById(R.id.ll_activity_save_video_share));
            // next pops the chooser from the activity's queue of started intents; the send intent
            // sits inside it under EXTRA_INTENT.
            Intent c = next(a);
            assertEquals(Intent.ACTION_CHOOSER, c.getAction());
            Intent s = c.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, s.getAction());
            Uri u = s.getParcelableExtra(Intent.EXTRA_STREAM);
            // Scheme and authority are joined so one assertion checks both: the file goes out as a
            // content URI of the app's FileProvider, not as a file path.
            assertEquals("content com.draderix.predit.fileprovider", u.getScheme() + " " + u.getAuthority());
            // The provider URI's path ends with the absolute temporary path, which ties the shared
            // URI to this exact file.
            assertTrue(u.getPath().endsWith(f.getPath()));
        }
    }

    @Test
    public void renameAndDeleteActOnTheFileOnlyWhenConfirmed() throws IOException {
        int cancel = R.id.tv_dialog_main_first_like_tip_cancel, ok = R.id.tv_dialog_main_first_like_tip_confirm;
        for (Class<? extends Activity> type : SAVES) {
            // The latest toast survives across loop turns, so without a reset the cancel step
            // would read the previous class's delete toast instead of null.
            ShadowToast.reset();
            // A fresh folder per class, so dir.list() holds exactly this screen's one file.
            File dir = tmp.newFolder();
            Activity a = open(type, gif(dir, "a.gif"));
            // name typed (null: cancel), file then in the folder, toast
            String[][] steps = {{null, "a.gif", null}, {" ", "a.gif", str(R.string.dont_space)},
                    {"b", "b.gif", str(R.string.rename_success)}};
            // Each step reopens the rename dialog. Cancel leaves a.gif and no toast, and a lone
            // space is refused with dont_space. The name b gives b.gif, so the extension is kept.
            for (String[] st : steps) {
                tap(a.findViewById(R.id.ll_activity_save_video_rename));
                Dialog d = ShadowDialog.getLatestDialog();
                if (st[0] != null) {
                    ((EditText) d.findViewById(R.id.et_dialog_save_voice_name)).setText(st[0]);
                }
                d.findViewById(st[0] == null ? cancel : ok).performClick();
                assertArrayEquals(new String[] {st[1]}, dir.list());
                assertEquals(st[2], toast());
                // True only for the space step, so a refused name keeps the dialog open while
                // cancel and success close it.
                assertEquals(" ".equals(st[0]), d.isShowing());
            }
            // share and delete on the same screen act on the renamed file
            tap(a.findViewById(R.id.ll_activity_save_video_share));
            Uri u = next(a).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
            assertTrue(u.getPath().endsWith(dir + "/b.gif"));
            // Cancel runs first and must leave both the file and the screen, so the same delete
            // button can then be confirmed; ok removes b.gif and finishes the activity.
            for (int id : new int[] {cancel, ok}) {
                tap(a.findViewById(R.id.ll_activity_save_video_delete));
                ShadowDialog.getLatestDialog().findViewById(id).performClick();
                assertEquals(id == ok, a.isFinishing());
                assertEquals(id == ok ? 0 : 1, dir.list().length);
            }
            // By now the latest toast is the one from the confirmed delete.
            assertEquals(str(R.string.delete_success), toast());
        }
    }

    @Test
    public void webDetailsShowsTheTitleLoadsTheUrlKeepsLinksAndCloses() {
        String u = "http://127.0.0.1:8808/static/page1.html", l = "http://127.0.0.1:8808/static/page2.html";
        WebDetailsActivity w = start(WebDetailsActivity.class, intent(WebDetailsActivity.class)
                .putExtra("title", "T").putExtra("url", u));
        WebView v = w.findViewById(R.id.web_activity_web_details);
        assertEquals("T", ((TextView) w.findViewById(R.id.tv_activity_web_details_tile)).getText().toString());
        assertEquals(u, shadowOf(v).getLastLoadedUrl());
        // Returning true, with the link then recorded as last loaded, shows that the client loads
        // links in the same WebView.
        assertTrue(shadowOf(v).getWebViewClient().shouldOverrideUrlLoading(v, l));
        assertEquals(l, shadowOf(v).getLastLoadedUrl());
        tap(w.findViewById(R.id.iv_activity_login_back));
        assertTrue(w.isFinishing());

        // Started with neither extra, the screen loads nothing and shows an empty title instead of
        // failing.
        WebDetailsActivity e = start(WebDetailsActivity.class, intent(WebDetailsActivity.class));
        assertNull(shadowOf((WebView) e.findViewById(R.id.web_activity_web_details)).getLastLoadedUrl());
        assertEquals("", ((TextView) e.findViewById(R.id.tv_activity_web_details_tile)).getText().toString());
    }

    @Test
    public void chessBitmapLoadsTheImageAndCloses() throws IOException {
        File f = gif(tmp.getRoot(), "i.gif");
        ChessBitmapActivity c = start(ChessBitmapActivity.class, intent(ChessBitmapActivity.class).putExtra("image", f.getPath()));
        ImageView iv = c.findViewById(R.id.iv_activity_chess_bitmap);
        // Glide keeps its request in the view's tag under glide_custom_view_target_tag; waiting on
        // isComplete shows the image load finished.
        waitFor(((Request) iv.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag))::isComplete);
        tap(c.findViewById(R.id.iv_back));
        assertTrue(c.isFinishing());
    }
}
