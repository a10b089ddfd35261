/*
 * BaseQuickAdapter calls convert once per visible row, and each call writes the material's name
 * and loads its cover. The layout passed in must contain both tv_item_name and iv_item_cover.
 */
package com.draderix.predit.ui.main.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draderix.predit.R;
import com.draderix.predit.bean.OfficeDataBean;

import java.util.List;

/**
 * Shows a material's name and cover. The other material adapters show the same and extend this
 * one.
 */
public class CollegeAdapter extends BaseQuickAdapter<OfficeDataBean, BaseViewHolder> {
    /**
     * Context that Glide binds its image loads to.
     */
    private Context context;

    public CollegeAdapter(int layoutResId, List<OfficeDataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OfficeDataBean item) {
        helper.setText(R.id.tv_item_name, item.getMaterialName());
        // Loads the cover URL asynchronously; a recycled row may show its old image until the new
        // one arrives.
        Glide.with(context).load(item.getMaterialCover()).into((ImageView) helper.getView(R.id.iv_item_cover));
    }
}
