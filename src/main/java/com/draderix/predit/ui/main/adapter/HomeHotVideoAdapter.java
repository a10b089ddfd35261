/*
 * Adds nothing to CollegeAdapter; rows show a material's name and cover just as it does.
 */
package com.draderix.predit.ui.main.adapter;

import android.content.Context;

import com.draderix.predit.bean.OfficeDataBean;

import java.util.List;

public class HomeHotVideoAdapter extends CollegeAdapter {

    public HomeHotVideoAdapter(int layoutResId, List<OfficeDataBean> data, Context context) {
        super(layoutResId, data, context);
    }
}
