/*
 * Binds FileItem rows, setting the item's name as text and a thumbnail made from the file on disk.
 * The layout must contain tv_item_name and iv_item_cover.
 */
package com.draderix.predit.ui.main.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draderix.predit.R;
import com.draderix.predit.bean.FileItem;

import java.io.File;
import java.util.List;

/**
 * Shows a media file's name and a thumbnail of it.
 */
public class FileCardAdapter extends BaseQuickAdapter<FileItem, BaseViewHolder> {
    private Context context;

    public FileCardAdapter(int layoutResId, List<FileItem> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FileItem item) {
        helper.setText(R.id.tv_item_name, item.getName());
        // The File is handed to Glide rather than a string, so Glide decodes the local path
        // directly; for a video that decode gives a frame.
        Glide.with(context).load(new File(item.getPath())).into((ImageView) helper.getView(R.id.iv_item_cover));
    }
}
