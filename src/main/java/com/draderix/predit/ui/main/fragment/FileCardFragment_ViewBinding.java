/*
 * Binds the grid RecyclerView with id rv_fragment_file into FileCardFragment.rvChapter, failing in
 * the constructor if the view is missing or of another type. unbind clears that field and throws
 * on a second call.
 */
package com.draderix.predit.ui.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draderix.predit.R;

public class FileCardFragment_ViewBinding implements Unbinder {
    private com.draderix.predit.ui.main.fragment.FileCardFragment target;

    @UiThread
    public FileCardFragment_ViewBinding(FileCardFragment target, View source) {
        this.target = target;

        target.rvChapter = Utils.findRequiredViewAsType(source, R.id.rv_fragment_file, "field 'rvChapter'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FileCardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled first so a repeated unbind trips the check above.
        this.target = null;

        target.rvChapter = null;
    }
}
