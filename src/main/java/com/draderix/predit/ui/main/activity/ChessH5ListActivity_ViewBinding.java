/*
 * Binds ChessH5ListActivity to its layout. The constructor finds the title TextView and the
 * RecyclerView and assigns them to the activity's fields, then wires the back button to clickBack
 * through a debouncing listener. unbind clears those fields and the listener and rejects a second
 * call.
 */
package com.draderix.predit.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draderix.predit.R;

public class ChessH5ListActivity_ViewBinding implements Unbinder {
  private ChessH5ListActivity target;

  private View view7f090138;

  @UiThread
  public ChessH5ListActivity_ViewBinding(ChessH5ListActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChessH5ListActivity_ViewBinding(final ChessH5ListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_chess_h5_list_title, "field 'tvTitle'", TextView.class);
    target.rvSortRight = Utils.findRequiredViewAsType(source, R.id.rv_activity_chess_h5_list, "field 'rvSortRight'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    // Stored so unbind can remove the listener it sets next.
    view7f090138 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls clickBack once.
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
    ChessH5ListActivity target = this.target;
    // target is nulled on the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvSortRight = null;

    view7f090138.setOnClickListener(null);
    view7f090138 = null;
  }
}
