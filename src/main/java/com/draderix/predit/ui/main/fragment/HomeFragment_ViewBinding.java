/*
 * Stores both views on the fragment when constructed and clears them once on unbind. A missing or
 * wrongly typed view makes the constructor throw, and a second unbind throws as well.
 */
package com.draderix.predit.ui.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draderix.predit.R;

import reforce.bigman.com.customtablayout.CustomSlidingTablayout;

/**
 * Binds HomeFragment's tab strip and pager; unbind() clears them once.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // The description string is used in the error message if the view is missing or of the
        // wrong type.
        target.tbAlarm = Utils.findRequiredViewAsType(source, R.id.tabs_fragment_alarm, "field 'tbAlarm'", CustomSlidingTablayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // A null target means unbind already ran; calling it twice throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later call sees the cleared state.
        this.target = null;

        target.tbAlarm = null;
        target.mViewPager = null;
    }
}
