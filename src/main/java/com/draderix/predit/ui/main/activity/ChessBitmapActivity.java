/*
 * Displays a single image: the string passed as the "image" intent extra is loaded by Glide into
 * the bound ImageView when the view is initialised, and the back button closes the activity.
 */
package com.draderix.predit.ui.main.activity;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.draderix.predit.R;
import com.draderix.predit.utils.StatusBarUtil;
import com.jaydenxiao.common.base.BaseActivity;

public class ChessBitmapActivity extends BaseActivity {

    @BindView(R.id.iv_activity_chess_bitmap)
    ImageView ivBitmap;
    /**
     * Glide options used for every load here: memory caching stays on, a colour placeholder shows
     * while loading, a default drawable replaces a failed load, and the result is center-cropped
     * with no fade-in.
     */
    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .dontAnimate()
            .placeholder(R.color.alpha_color)
            .error(R.drawable.icon_default_more)
            .dontAnimate()
            .centerCrop();

    @OnClick(R.id.iv_back)
    public void clickBack() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chess_bitmap;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        String image = getIntent().getStringExtra("image");
        // thumbnail(0.5f) first shows a half-size rendition of the same image while the full-size
        // one loads.
        Glide.with(this).load(image).thumbnail(0.5f).apply(options).into(ivBitmap);
    }
}
