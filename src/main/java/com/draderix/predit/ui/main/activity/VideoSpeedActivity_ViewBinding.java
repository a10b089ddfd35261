/*
 * Connects VideoSpeedActivity's layout to its fields and sends taps on eight speed labels, a share
 * icon and a close icon to the matching activity methods. The constructor looks up each view under
 * the given root, stores it in the activity and in a private field, and attaches a click listener
 * that calls back into the activity. unbind reverses this by nulling the activity's fields and
 * removing every listener. It may run only once per binding; a second call throws
 * IllegalStateException.
 */
package com.draderix.predit.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draderix.predit.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class VideoSpeedActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  private VideoSpeedActivity target;

  /**
   * These view fields exist so unbind can still reach each clicked view after the activity's own
   * fields are nulled; share and close are kept only here because the activity has no field for
   * them.
   */
  private View view7f0b0547;

  private View view7f0b055d;

  private View view7f0b0544;

  private View view7f0b0550;

  private View view7f0b0554;

  private View view7f0b0558;

  private View view7f0b0556;

  private View view7f0b0552;

  private View view7f0b054d;

  private View view7f0b054e;

  @UiThread
  public VideoSpeedActivity_ViewBinding(VideoSpeedActivity target) {
    // Searches the whole window decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoSpeedActivity_ViewBinding(final VideoSpeedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not a
    // NiceVideoPlayer; the quoted text names the field in that error.
    target.mNiceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'mNiceVideoPlayer'", NiceVideoPlayer.class);
    // One lookup serves both the field cast and the listener, so the description names both the
    // field and the method it backs.
    view = Utils.findRequiredView(source, R.id.tv_video_speed_0_2x, "field 'tvSpeed0_2' and method 'clickSpeed0_2x'");
    target.tvSpeed0_2 = Utils.castView(view, R.id.tv_video_speed_0_2x, "field 'tvSpeed0_2'", TextView.class);
    view7f0b0547 = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a quick
    // double tap calls clickSpeed0_2x only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSpeed0_2x();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_speed_0_5x, "field 'tvSpeed0_5' and method 'clickSpeed0_5x'");
    target.tvSpeed0_5 = Utils.castView(view, R.id.tv_video_speed_0_5x, "field 'tvSpeed0_5'", TextView.class);
    view7f0b055d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSpeed0_5x();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_speed_1x, "field 'tvSpeed1' and method 'clickSpeed1x'");
    target.tvSpeed1 = Utils.castView(view, R.id.tv_video_speed_1x, "field 'tvSpeed1'", TextView.class);
    view7f0b0544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSpeed1x();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_speed_2x, "field 'tvSpeed2' and method 'clickSpeed2x'");
    target.tvSpeed2 = Utils.castView(view, R.id.tv_video_speed_2x, "field 'tvSpeed2'", TextView.class);
    view7f0b0550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSpeed2x();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_speed_4x, "field 'tvSpeed4' and method 'clickSpeed4x'");
    target.tvSpeed4 = Utils.castView(view, R.id.tv_video_speed_4x, "field 'tvSpeed4'", TextView.class);
    view7f0b0554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSpeed4x();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_speed_6x, "field 'tvSpeed6' and method 'clickSpeed6x'");
    target.tvSpeed6 = Utils.castView(view, R.id.tv_video_speed_6x, "field 'tvSpeed6'", TextView.class);
    view7f0b0558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSpeed6x();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_speed_8x, "field 'tvSpeed8' and method 'clickSpeed8x'");
    target.tvSpeed8 = Utils.castView(view, R.id.tv_video_speed_8x, "field 'tvSpeed8'", TextView.class);
    view7f0b0556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSpeed8x();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_speed_10x, "field 'tvSpeed10' and method 'clickSpeed10x'");
    target.tvSpeed10 = Utils.castView(view, R.id.tv_video_speed_10x, "field 'tvSpeed10'", TextView.class);
    view7f0b0552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSpeed10x();
      }
    });
    // Only a listener is bound here, because the activity declares no field for the share icon.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'clickShare'");
    view7f0b054d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
    // The close icon is wired to the activity's clickBack rather than to a close method of its
    // own.
    view = Utils.findRequiredView(source, R.id.iv_error_close, "method 'clickBack'");
    view7f0b054e = view;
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
    VideoSpeedActivity target = this.target;
    // Turns a second unbind into an immediate error instead of a NullPointerException on the
    // already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work so that any later call fails on the guard above.
    this.target = null;

    // Nulling the fields keeps the activity from holding views after unbinding.
    target.mNiceVideoPlayer = null;
    target.tvSpeed0_2 = null;
    target.tvSpeed0_5 = null;
    target.tvSpeed1 = null;
    target.tvSpeed2 = null;
    target.tvSpeed4 = null;
    target.tvSpeed6 = null;
    target.tvSpeed8 = null;
    target.tvSpeed10 = null;

    // Each listener captures the activity, so removing it drops the view's reference back to the
    // activity.
    view7f0b0547.setOnClickListener(null);
    view7f0b0547 = null;
    view7f0b055d.setOnClickListener(null);
    view7f0b055d = null;
    view7f0b0544.setOnClickListener(null);
    view7f0b0544 = null;
    view7f0b0550.setOnClickListener(null);
    view7f0b0550 = null;
    view7f0b0554.setOnClickListener(null);
    view7f0b0554 = null;
    view7f0b0558.setOnClickListener(null);
    view7f0b0558 = null;
    view7f0b0556.setOnClickListener(null);
    view7f0b0556 = null;
    view7f0b0552.setOnClickListener(null);
    view7f0b0552 = null;
    view7f0b054d.setOnClickListener(null);
    view7f0b054d = null;
    view7f0b054e.setOnClickListener(null);
    view7f0b054e = null;
  }
}
