/*
 * Binds ChessPhotoTextActivity to its layout. The constructor assigns the RecyclerView to the
 * activity's field and attaches a debouncing click listener to the back button that calls
 * clickBack. unbind releases the field and listener, and fails on a repeat call.
 */
package com.draderix.predit.ui.main.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draderix.predit.R;

public class ChessPhotoTextActivity_ViewBinding implements Unbinder {
  private ChessPhotoTextActivity target;

  private View view7f090138;

  @UiThread
  public ChessPhotoTextActivity_ViewBinding(ChessPhotoTextActivity target) {
    // Looks views up from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChessPhotoTextActivity_ViewBinding(final ChessPhotoTextActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or is not a RecyclerView, naming the field in that error.
    target.rvSortRight = Utils.findRequiredViewAsType(source, R.id.rv_sort_right, "field 'rvSortRight'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    // Held so unbind can detach the listener from the same button.
    view7f090138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChessPhotoTextActivity target = this.target;
    // target becomes null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSortRight = null;

    view7f090138.setOnClickListener(null);
    view7f090138 = null;
  }
}
