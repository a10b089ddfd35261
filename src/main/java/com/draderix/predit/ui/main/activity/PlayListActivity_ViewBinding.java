/*
 * Looks up nine views of PlayListActivity in a given root view and stores them in the activity's
 * fields, and routes clicks on the back view to the activity's back method. The one-argument
 * constructor uses the window's decor view as that root, so it works only after the activity's
 * content view has been set. unbind clears every field it set and detaches the click listener, so
 * the activity no longer holds references to those views.
 */
package com.draderix.predit.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draderix.predit.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

/**
 * Binds the list, text, collect and player views of PlayListActivity and its back button.
 * Each instance serves one bind and one unbind.
 */
public class PlayListActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which checks it to reject a second call.
     */
    private PlayListActivity target;

    /**
     * Keeps the back view so unbind can remove its listener after the activity field is gone.
     */
    private View view2131296476;

    @UiThread
    public PlayListActivity_ViewBinding(PlayListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlayListActivity_ViewBinding(final PlayListActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field in its message, if the layout has no view with that
        // id or the view has another type, so a layout mismatch fails at bind time.
        target.rvRectangle = Utils.findRequiredViewAsType(source, R.id.rv_activity_player_rectangle, "field 'rvRectangle'", RecyclerView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_activity_player, "field 'rvList'", RecyclerView.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_play_title, "field 'tvTitleName'", TextView.class);
        target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_play_list_total_user, "field 'tvUser'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_play_banner_title, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_play_banner_desc, "field 'tvDesc'", TextView.class);
        target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_play_list_total_collect, "field 'tvCollect'", TextView.class);
        target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_play_list_total_collect, "field 'ivCollect'", ImageView.class);
        target.mNiceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'mNiceVideoPlayer'", NiceVideoPlayer.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        view2131296476 = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so back runs once per tap even if the user taps quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayListActivity target = this.target;
        // A second call throws, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRectangle = null;
        target.rvList = null;
        target.tvTitleName = null;
        target.tvUser = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.tvCollect = null;
        target.ivCollect = null;
        target.mNiceVideoPlayer = null;

        view2131296476.setOnClickListener(null);
        view2131296476 = null;
    }
}
