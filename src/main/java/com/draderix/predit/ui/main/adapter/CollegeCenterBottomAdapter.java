/*
 * Adds nothing to CollegeAdapter; the layout id passed in decides how each name-and-cover row
 * looks.
 */
package com.draderix.predit.ui.main.adapter;

import android.content.Context;

import com.draderix.predit.bean.OfficeDataBean;

import java.util.List;

public class CollegeCenterBottomAdapter extends CollegeAdapter {

    public CollegeCenterBottomAdapter(int layoutResId, List<OfficeDataBean> data, Context context) {
        super(layoutResId, data, context);
    }
}
