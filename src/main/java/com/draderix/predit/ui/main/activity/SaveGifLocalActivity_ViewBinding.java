/*
 * Finds SaveGifLocalActivity's image view in a root view, stores it in the activity, and routes
 * clicks on four views to clickBack, clickShare, clickRename and clickDelete. The one-argument
 * constructor uses the window's decor view as the root, so the content view must already be set.
 * unbind nulls the image field and removes all four click listeners, and a second unbind throws.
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

public class SaveGifLocalActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; its null state is what makes a repeated unbind throw.
     */
    private SaveGifLocalActivity target;

    /**
     * These four fields keep the clickable views so unbind can remove their listeners; the
     * activity holds no reference to them.
     */
    private View view2131296578;
    private View view2131296634;
    private View view2131296633;
    private View view2131296632;

    @UiThread
    public SaveGifLocalActivity_ViewBinding(SaveGifLocalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SaveGifLocalActivity_ViewBinding(final SaveGifLocalActivity target, View source) {
        this.target = target;

        View view;
        // Throws, naming the field, if the layout lacks this id or the view is not an ImageView.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_nice_video_player, "field 'imageView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_error_close, "method 'clickBack'");
        view2131296578 = view;
        // Debouncing listeners ignore further clicks until the current one has been handled, so a
        // double tap does not open two dialogs or run an action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_activity_save_video_share, "method 'clickShare'");
        view2131296634 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickShare();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_activity_save_video_rename, "method 'clickRename'");
        view2131296633 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickRename();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_activity_save_video_delete, "method 'clickDelete'");
        view2131296632 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickDelete();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SaveGifLocalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the image field is cleared on the activity, because the four click views were never
        // stored there.
        target.imageView = null;

        view2131296578.setOnClickListener(null);
        view2131296578 = null;
        view2131296634.setOnClickListener(null);
        view2131296634 = null;
        view2131296633.setOnClickListener(null);
        view2131296633 = null;
        view2131296632.setOnClickListener(null);
        view2131296632 = null;
    }
}
