/*
 * Binds a HistoryFragment to its layout and unbinds it again. The constructor looks up two
 * RecyclerViews and two Buttons in the source view and stores them in the fragment's fields. It
 * attaches debouncing click listeners that call clickHistory, clickCollect and clickClean. unbind
 * clears those fields and listeners, and it may run only once per binding.
 */
package com.draderix.predit.ui.main.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draderix.predit.R;

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  /**
   * The three clickable views are kept here only so that unbind can remove their listeners after
   * the fragment's own fields are cleared.
   */
  private View btnHistoryView;

  private View btnCollectView;

  private View clearView;

  @UiThread
  public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has the wrong type; the
    // quoted text only names the member in that error.
    target.rvSortRight = Utils.findRequiredViewAsType(source, R.id.rv_sort_right, "field 'rvSortRight'", RecyclerView.class);
    target.rvSortCollectRight = Utils.findRequiredViewAsType(source, R.id.rv_sort_collect_right, "field 'rvSortCollectRight'", RecyclerView.class);
    // One local holds each clickable view in turn, because it is needed for the cast, the stored
    // reference and the listener.
    view = Utils.findRequiredView(source, R.id.btn_fragment_history_list, "field 'btnHistory' and method 'clickHistory'");
    target.btnHistory = Utils.castView(view, R.id.btn_fragment_history_list, "field 'btnHistory'", Button.class);
    btnHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fragment_history_collect_list, "field 'btnCollect' and method 'clickCollect'");
    target.btnCollect = Utils.castView(view, R.id.btn_fragment_history_collect_list, "field 'btnCollect'", Button.class);
    btnCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCollect();
      }
    });
    // The clear view has no fragment field, so this binding's reference is the only way to detach
    // its listener later.
    view = Utils.findRequiredView(source, R.id.tv_fragment_history_collect_clear, "method 'clickClean'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClean();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFragment target = this.target;
    // A second unbind finds target already null and fails here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSortRight = null;
    target.rvSortCollectRight = null;
    target.btnHistory = null;
    target.btnCollect = null;

    btnHistoryView.setOnClickListener(null);
    btnHistoryView = null;
    btnCollectView.setOnClickListener(null);
    btnCollectView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
