/*
 * Connects MainFragment to its layout. The constructor finds the banner and both RecyclerViews by
 * id and stores them in the fragment's fields, and wires the two study-entry views to
 * clickFirstStudy and clickOldStudy through DebouncingOnClickListener. unbind reverses this by
 * nulling the fields and removing the listeners, and a second call throws IllegalStateException
 * because the first call clears target.
 */
package com.draderix.predit.ui.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draderix.predit.R;
import com.youth.banner.Banner;

public class MainFragment_ViewBinding implements Unbinder {
    private MainFragment target;

    /**
     * Kept so that unbind can detach the click listeners it set on these two views.
     */
    private View view7f090196;
    private View view7f0901a2;

    @UiThread
    public MainFragment_ViewBinding(final MainFragment target, View source) {
        this.target = target;

        // The required-view lookups fail when an id is missing from the layout or a view has
        // another type, so these fields are not left null after construction.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.rvWord = Utils.findRequiredViewAsType(source, R.id.rv_fragment_word, "field 'rvWord'", RecyclerView.class);
        target.rvFirst = Utils.findRequiredViewAsType(source, R.id.rv_fragment_first, "field 'rvFirst'", RecyclerView.class);
        view7f090196 = Utils.findRequiredView(source, R.id.ll_fragment_first_study, "method 'clickFirstStudy'");
        view7f090196.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickFirstStudy();
            }
        });
        view7f0901a2 = Utils.findRequiredView(source, R.id.ll_fragment_old_study, "method 'clickOldStudy'");
        view7f0901a2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickOldStudy();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBanner = null;
        target.rvWord = null;
        target.rvFirst = null;
        view7f090196.setOnClickListener(null);
        view7f090196 = null;
        view7f0901a2.setOnClickListener(null);
        view7f0901a2 = null;
    }
}
