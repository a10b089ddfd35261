/*
 * Screen shown after a GIF is saved: it plays a preview video in a NiceVideoPlayer and offers
 * back, share, rename and delete actions on the saved GIF file. initView reads two intent extras,
 * the GIF path and the preview video path, then starts playback and asks the media scanner to
 * index the GIF. Share, rename and delete all act on playUrl, and a successful rename swaps in the
 * new path so later actions follow the renamed file. The player is released in onDestroy.
 */
package com.draderix.predit.ui.main.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.draderix.predit.R;
import com.draderix.predit.global.MyApplication;
import com.draderix.predit.utils.FileUtils;
import com.draderix.predit.utils.StatusBarUtil;
import com.draderix.predit.utils.ToastUtil;
import com.draderix.predit.utils.share.Share2;
import com.draderix.predit.widget.DialogUtil;
import com.jaydenxiao.common.base.BaseActivity;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.io.File;

public class SaveGifActivity extends BaseActivity {

    /**
     * Bound by the view binder and assigned again by findViewById in initPlayer; both look up the
     * same id.
     */
    @BindView(R.id.nice_video_player)
    NiceVideoPlayer mNiceVideoPlayer;
    
    /**
     * Every file action uses this path. A rename points it at the new name.
     */
    private String playUrl = "";
    /**
     * Path from the play_file extra, used only as the video source; the file actions never touch
     * it.
     */
    private String playVideoUrl;


    /**
     * Options for the controller's cover image: no memory cache, no animation, the alpha_color
     * placeholder and center crop.
     */
    RequestOptions options = new RequestOptions().skipMemoryCache(true).dontAnimate()
            .placeholder(R.color.alpha_color)
            .centerCrop();

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this,true,R.color.main_top);
        // The GIF path; galleryAddPic and every file action build a File from it, which requires
        // it to be non-null.
        playUrl = getIntent().getStringExtra("file");
        playVideoUrl = getIntent().getStringExtra("play_file");
        initPlayer();
        // Runs after initPlayer, so the scan broadcast goes out even when player setup fails.
        galleryAddPic(playUrl);
    }


    /**
     * 相册中更新此图片
     */
    private void galleryAddPic(String filePath) {
        // Sending a file Uri with this action makes the media scanner read that path, so a new or
        // renamed GIF appears in the gallery.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(filePath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    private void initPlayer() {
        // Any exception during setup is caught and ignored, so the screen stays open without
        // playback.
        try {
            mNiceVideoPlayer = findViewById(R.id.nice_video_player);
            mNiceVideoPlayer.setPlayerType(111);

            mNiceVideoPlayer.setUp(playVideoUrl, null);
            TxVideoPlayerController controller = new TxVideoPlayerController(this);
            controller.setTitle("");
            controller.setLenght(98000L);
            // The cover is drawn from a colour resource rather than a video frame; thumbnail(0.5f)
            // first loads it at half size.
            Glide.with(MyApplication.context).load(R.color.alpha_color)
                    .thumbnail(0.5f)
                    .apply(options)
                    .into(controller.imageView());
            mNiceVideoPlayer.setController(controller);
            mNiceVideoPlayer.start();
        } catch (Exception e) {

        }

    }
    /**
     * 返回
     */
    @OnClick(R.id.iv_error_close)
    public void clickBack() {
        finish();
    }

    /**
     * 分享
     */
    @OnClick(R.id.ll_activity_save_video_share)
    public void clickShare() {
        // The authority is the package name plus .fileprovider and must match a FileProvider
        // declared in the manifest whose paths cover playUrl, otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri myUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(playUrl));
        new Share2.Builder(this)
                .setContentType("image/gif")
                .setShareFileUri(myUri)
                .build().shareBySystem();
    }

    /**
     * 重命名
     */
    @OnClick(R.id.ll_activity_save_video_rename)
    public void clickRename() {
        // Each tap builds a new dialog and attaches fresh listeners to its buttons and name field.
        final Dialog dialogName = DialogUtil.showRename(this);
        dialogName.show();
        TextView cancel = dialogName.findViewById(R.id.tv_dialog_main_first_like_tip_cancel);
        TextView confirm = dialogName.findViewById(R.id.tv_dialog_main_first_like_tip_confirm);
        final EditText etText = dialogName.findViewById(R.id.et_dialog_save_voice_name);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogName != null) {
                    dialogName.cancel();
                }
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the trimmed text is tested for emptiness; the untrimmed text goes into the
                // name, so input " cat " yields " cat .gif".
                if (etText.getText().toString().trim().equals("")) {
                    ToastUtil.showShort(getResources().getString(R.string.dont_space));
                    return;
                }

                // The new path is rebuilt from the old file's directory: renaming dir/a.gif with
                // input cat gives dir/cat.gif, which is then scanned and stored in playUrl.
                if (FileUtils.rename(playUrl, etText.getText().toString() + ".gif")) {
                    File file = new File(new File(playUrl).getParent()
                            + File.separator
                            + etText.getText().toString()
                            + ".gif");
                    galleryAddPic(file.getPath());
                    playUrl = file.getPath();
                    ToastUtil.showShort(getResources().getString(R.string.rename_success));
                } else {
                    // On failure playUrl keeps the old path.
                    ToastUtil.showShort(getResources().getString(R.string.rename_fail));
                }

                // The dialog closes after either outcome; only the empty-name case above leaves it
                // open for another try.
                if (dialogName != null) {
                    dialogName.cancel();
                }
            }
        });
    }

    /**
     * 删除
     */
    @OnClick(R.id.ll_activity_save_video_delete)
    public void clickDelete() {
        final Dialog dialogName = DialogUtil.showDelete(this);
        dialogName.show();
        TextView cancel = dialogName.findViewById(R.id.tv_dialog_main_first_like_tip_cancel);
        TextView confirm = dialogName.findViewById(R.id.tv_dialog_main_first_like_tip_confirm);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogName != null) {
                    dialogName.cancel();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After a successful delete the old path is scanned again so the gallery can
                // notice the file is gone.
                if (FileUtils.deleteFile(playUrl)) {
                    galleryAddPic(playUrl);
                    ToastUtil.showShort(getResources().getString(R.string.delete_success));
                } else {
                    ToastUtil.showShort(getResources().getString(R.string.delete_fail));
                }
                if (dialogName != null) {
                    dialogName.cancel();
                }

                // The screen closes whether or not the delete succeeded.
                finish();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        // The null check covers the case where no player view was ever assigned.
        if (mNiceVideoPlayer != null) {
            mNiceVideoPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_save_gif;
    }

}
