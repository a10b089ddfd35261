/*
 * Plays the "file" extra in an embedded player with eight fixed speed choices, and shares that
 * file as video through a content URI. A single select method keeps the highlighted view and the
 * player speed in step. Every click handler passes its own view and value to select. The player
 * starts at 1x and is released in onDestroy.
 */
package com.draderix.predit.ui.main.activity;

import android.net.Uri;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.draderix.predit.R;
import com.draderix.predit.utils.share.Share2;
import com.jaydenxiao.common.base.BaseActivity;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.io.File;

/**
 * Plays the chosen "file" at the speed the user selects, and shares it.
 */
public class VideoSpeedActivity extends BaseActivity {
    /**
     * These views are used directly in initView, so they must already be bound before it runs.
     */
    NiceVideoPlayer mNiceVideoPlayer;
    TextView tvSpeed0_2;
    TextView tvSpeed0_5;
    TextView tvSpeed1;
    TextView tvSpeed2;
    TextView tvSpeed4;
    TextView tvSpeed6;
    TextView tvSpeed8;
    TextView tvSpeed10;
    /**
     * Kept so the share handler can build a URI for the same file that is playing.
     */
    private String file;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_speed;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        file = getIntent().getStringExtra("file");
        mNiceVideoPlayer.setUp(file, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(new File(file).getName());
        mNiceVideoPlayer.setController(controller);
        mNiceVideoPlayer.start();
        // Starting at 1x means one speed view is highlighted from the first frame.
        select(tvSpeed1, 1f);
    }

    /** Plays at the given speed and marks its view as the selected one. */
    private void select(TextView speedView, float speed) {
        // Exactly one view ends up selected. Example: select(tvSpeed4, 4f) marks only tvSpeed4 and
        // sets the player to 4.0.
        for (TextView view : new TextView[]{tvSpeed0_2, tvSpeed0_5, tvSpeed1, tvSpeed2, tvSpeed4, tvSpeed6, tvSpeed8, tvSpeed10}) {
            view.setSelected(view == speedView);
        }
        mNiceVideoPlayer.setSpeed(speed);
    }

    public void clickSpeed0_2x() {
        select(tvSpeed0_2, 0.2f);
    }

    public void clickSpeed0_5x() {
        select(tvSpeed0_5, 0.5f);
    }

    public void clickSpeed1x() {
        select(tvSpeed1, 1f);
    }

    public void clickSpeed2x() {
        select(tvSpeed2, 2f);
    }

    public void clickSpeed4x() {
        select(tvSpeed4, 4f);
    }

    public void clickSpeed6x() {
        select(tvSpeed6, 6f);
    }

    public void clickSpeed8x() {
        select(tvSpeed8, 8f);
    }

    public void clickSpeed10x() {
        select(tvSpeed10, 10f);
    }

    public void clickShare() {
        // The authority is the package name plus ".fileprovider"; it has to match the provider
        // declared for this app, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(file));
        new Share2.Builder(this)
                .setContentType("video/*")
                .setShareFileUri(uri)
                .build().shareBySystem();
    }

    public void clickBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Release before super, as the editor screens do.
        mNiceVideoPlayer.release();
        super.onDestroy();
    }
}
