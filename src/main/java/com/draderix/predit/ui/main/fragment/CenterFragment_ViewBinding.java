/*
 * Binds CenterFragment's views from a root view and wires its two more buttons, then undoes all of
 * it in unbind. The constructor looks up each required view by ID, assigns the RecyclerViews to
 * the fragment's fields and installs DebouncingOnClickListeners that call clickMore and
 * clickMoreBottom. The clicked views are kept so that unbind can remove their listeners.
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

public class CenterFragment_ViewBinding implements Unbinder {
  private CenterFragment target;

  /**
   * Held only so that unbind can detach the listeners set on these views.
   */
  private View clickMoreView;
  private View clickMoreBottomView;

  @UiThread
  public CenterFragment_ViewBinding(final CenterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing from source or the view is not a
    // RecyclerView; the quoted text names the field in that message.
    target.rvTop = Utils.findRequiredViewAsType(source, R.id.rv_fragment_center_top, "field 'rvTop'", RecyclerView.class);
    target.rvCenter = Utils.findRequiredViewAsType(source, R.id.rv_fragment_center_center, "field 'rvCenter'", RecyclerView.class);
    target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_fragment_center_bottom, "field 'rvBottom'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_more1, "method 'clickMore'");
    clickMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_more2, "method 'clickMoreBottom'");
    clickMoreBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMoreBottom();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterFragment target = this.target;
    // A second unbind call finds target already nulled and throws instead of detaching twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTop = null;
    target.rvCenter = null;
    target.rvBottom = null;

    clickMoreView.setOnClickListener(null);
    clickMoreView = null;
    clickMoreBottomView.setOnClickListener(null);
    clickMoreBottomView = null;
  }
}
