/*
 * Shows the file name and auto-plays the path given in the "file" extra in an embedded player. A
 * close icon ends the screen, and onDestroy frees the player.
 */
package com.draderix.predit.ui.main.activity;

import android.widget.TextView;

import com.draderix.predit.R;
import com.jaydenxiao.common.base.BaseActivity;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.io.File;

/**
 * An editor screen: opens on the chosen "file" and plays it. The other editors share this screen
 * and its layout.
 */
public class VideoClipActivity extends BaseActivity {
    private NiceVideoPlayer mNiceVideoPlayer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_edit;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Throws if the "file" extra is missing, because the File constructor rejects null.
        // getName keeps only the last path segment, e.g. "/sdcard/a/b.mp4" gives "b.mp4".
        String name = new File(getIntent().getStringExtra("file")).getName();
        ((TextView) findViewById(R.id.tv_video_edit_file)).setText(name);
        findViewById(R.id.iv_error_close).setOnClickListener(v -> finish());
        mNiceVideoPlayer = findViewById(R.id.nice_video_player);
        // The full path goes to the player, not the shortened name.
        mNiceVideoPlayer.setUp(getIntent().getStringExtra("file"), null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(name);
        mNiceVideoPlayer.setController(controller);
        mNiceVideoPlayer.start();
    }

    @Override
    protected void onDestroy() {
        // Release before super so the player stops while the activity is still valid.
        mNiceVideoPlayer.release();
        super.onDestroy();
    }
}
