/*
 * Connects VideoStudyActivity's grid to its rvChess field and sends taps on the back icon to
 * clickBack. unbind nulls the field, detaches the listener and throws if it is called a second
 * time.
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

public class VideoStudyActivity_ViewBinding implements Unbinder {
  private VideoStudyActivity target;

  private View view7f0b0475;

  @UiThread
  public VideoStudyActivity_ViewBinding(VideoStudyActivity target) {
    // Searches the whole decor view, so the content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoStudyActivity_ViewBinding(final VideoStudyActivity target, View source) {
    this.target = target;

    View view;
    // Throws if rv_activity_video_study is missing from source or is not a RecyclerView.
    target.rvChess = Utils.findRequiredViewAsType(source, R.id.rv_activity_video_study, "field 'rvChess'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    view7f0b0475 = view;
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
    VideoStudyActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here rather than on the
    // nulled view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChess = null;

    view7f0b0475.setOnClickListener(null);
    view7f0b0475 = null;
  }
}
