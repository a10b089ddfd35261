/*
 * Binds ChessBitmapActivity to its layout. The constructor finds the image view and stores it in
 * the activity's field, then attaches a debouncing click listener to the back button that calls
 * clickBack. unbind undoes both and can run only once per binding.
 */
package com.draderix.predit.ui.main.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draderix.predit.R;

public class ChessBitmapActivity_ViewBinding implements Unbinder {
  private ChessBitmapActivity target;

  private View view7f090138;

  @UiThread
  public ChessBitmapActivity_ViewBinding(ChessBitmapActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChessBitmapActivity_ViewBinding(final ChessBitmapActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not an ImageView; the quoted text names the field
    // in that error.
    target.ivBitmap = Utils.findRequiredViewAsType(source, R.id.iv_activity_chess_bitmap, "field 'ivBitmap'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    // Kept so that unbind can later detach the click listener from the same view.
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
    ChessBitmapActivity target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBitmap = null;

    view7f090138.setOnClickListener(null);
    view7f090138 = null;
  }
}
