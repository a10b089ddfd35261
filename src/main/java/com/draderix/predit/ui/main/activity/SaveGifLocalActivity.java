/*
 * Screen shown for a GIF file on the device: it displays the GIF from the file extra in an
 * ImageView through Glide and offers back, share, rename and delete actions on that same file.
 * initView reads the path, starts the Glide load, then asks the media scanner to index the file. A
 * failed load swaps in a default GIF drawable, and a successful one limits the animation to 100
 * loops. Rename updates playUrl so later share and delete calls act on the new file, and delete
 * closes the screen.
 */
package com.draderix.predit.ui.main.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.draderix.predit.R;
import com.draderix.predit.global.MyApplication;
import com.draderix.predit.utils.FileUtils;
import com.draderix.predit.utils.StatusBarUtil;
import com.draderix.predit.utils.ToastUtil;
import com.draderix.predit.utils.share.Share2;
import com.draderix.predit.widget.DialogUtil;
import com.jaydenxiao.common.base.BaseActivity;

import java.io.File;

public class SaveGifLocalActivity extends BaseActivity {

    /**
     * Bound by the view binder; Glide loads both the GIF and the fallback image into it.
     */
    @BindView(R.id.iv_nice_video_player)
    ImageView imageView;

    private String playUrl = "";
    private String playVideoUrl;


    /**
     * Used only by the fallback load in onLoadFailed: no memory cache, no animation, the default
     * GIF drawable on error, the alpha_color placeholder and center crop.
     */
    RequestOptions options = new RequestOptions().skipMemoryCache(true).dontAnimate()
            .error(R.drawable.icon_defalut_gif_play)
            .placeholder(R.color.alpha_color)
            .centerCrop();

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.main_top);
        // The caller must supply "file". Loading, scanning and every file action use this path,
        // and a rename points it at the new name.
        playUrl = getIntent().getStringExtra("file");
        playVideoUrl = getIntent().getStringExtra("play_file");
        initPlayer();
        // Runs after the load has been started, so the scan goes out even if the GIF fails to
        // load.
        galleryAddPic(playUrl);
    }


    /**
     * 相册中更新此图片
     */
    private void galleryAddPic(String filePath) {
        // Sending a file Uri with this action makes the media scanner read that path, so the GIF,
        // or its new name after a rename, appears in the gallery.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(filePath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    private void initPlayer() {
        // Loads the local file by its path string with no options applied; Glide.with(this) ties
        // the request to this activity's lifecycle.
        Glide.with(this).load(playUrl).listener(new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                // On failure the default GIF drawable is loaded with the class options, first at
                // half size through thumbnail(0.5f).
                Glide.with(MyApplication.context).load(R.drawable.icon_defalut_gif_play)
                        .thumbnail(0.5f)
                        .apply(options)
                        .into(imageView);
                // Returning false lets Glide also report the failure to the target as it normally
                // would.
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                // The cast holds only when Glide decoded the file as an animated GIF.
                GifDrawable gifDrawable = (GifDrawable) resource;
                // Limits the animation to 100 loops.
                gifDrawable.setLoopCount(100);
                // Returning false lets Glide place the drawable into imageView as usual.
                return false;
            }
        }).into(imageView);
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
        // The authority must match a FileProvider declared in the manifest whose paths cover
        // playUrl, otherwise getUriForFile throws IllegalArgumentException.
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
                // Only the trimmed text is tested for emptiness; the untrimmed text is used in the
                // name, so input " cat " yields " cat .gif".
                if (etText.getText().toString().trim().equals("")) {
                    ToastUtil.showShort(getResources().getString(R.string.dont_space));
                    return;
                }

                // The new path is rebuilt from the old file's directory: renaming dir/a.gif with
                // input cat gives dir/cat.gif.
                if (FileUtils.rename(playUrl, etText.getText().toString() + ".gif")) {
                    File file = new File(new File(playUrl).getParent()
                            + File.separator
                            + etText.getText().toString()
                            + ".gif");
                    // The new path is scanned and stored in playUrl so share and delete follow the
                    // renamed file.
                    galleryAddPic(file.getPath());
                    playUrl = file.getPath();
                    ToastUtil.showShort(getResources().getString(R.string.rename_success));
                } else {
                    ToastUtil.showShort(getResources().getString(R.string.rename_fail));
                }

                // The dialog closes after success or failure; only the empty-name case leaves it
                // open.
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
                if (FileUtils.deleteFile(playUrl)) {
                    // After a successful delete the old path is scanned again so the gallery can
                    // notice the file is gone.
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
        // There is no player to release here.
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_save_gif_local;
    }

}
