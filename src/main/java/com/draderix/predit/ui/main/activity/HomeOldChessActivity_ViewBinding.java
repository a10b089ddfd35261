/*
 * Wires HomeOldChessActivity's views. The constructor finds the RecyclerView into target.rvChess
 * and gives the back button a debouncing listener that calls clickBack, keeping that button in
 * view7f090138. unbind later clears the target's field and removes that listener. Calling unbind
 * twice throws IllegalStateException.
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

public class HomeOldChessActivity_ViewBinding implements Unbinder {
    private HomeOldChessActivity target;

    private View view7f090138;

    @UiThread
    public HomeOldChessActivity_ViewBinding(HomeOldChessActivity target) {
        // Looks views up from the window's decor view, so the activity layout has to be inflated
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeOldChessActivity_ViewBinding(HomeOldChessActivity target,
                                                  View source) {
        this.target = target;

        View view;
        // A missing id or a view that is not a RecyclerView throws; the quoted string names the
        // field in the message.
        target.rvChess = Utils.findRequiredViewAsType(source, R.id.rv_activity_continue_chess, "field 'rvChess'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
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
        HomeOldChessActivity target = this.target;
        // target is nulled right after this check, which is what makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvChess = null;

        // Removes the click listener so the button can no longer reach the activity once the
        // bindings are cleared.
        view7f090138.setOnClickListener(null);
        view7f090138 = null;
    }
}
