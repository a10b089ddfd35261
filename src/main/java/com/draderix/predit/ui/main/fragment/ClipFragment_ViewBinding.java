/*
 * Connects the ClipFragment layout's tool tiles to that fragment's click handlers and later
 * disconnects them. The constructor looks up each view by id in source, keeps it in a field, and
 * gives it a listener that calls the matching handler on target. The compress and speed handlers
 * each receive two views. unbind must run once, after construction: it drops target, then removes
 * each listener and clears each field, so the views no longer reach the fragment.
 */
package com.draderix.predit.ui.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draderix.predit.R;

public class ClipFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private com.draderix.predit.ui.main.fragment.ClipFragment target;

    /**
     * Each view field keeps its looked-up view so unbind can remove that view's listener later;
     * nine views are held, one per bound id.
     */
    private View view7f0b01a9;
    private View view7f0b01ab;
    private View view7f0b01ad;
    private View view7f0b01ae;
    private View view7f0b01b0;
    private View view7f0b01b1;
    private View view7f0b01af;
    private View view7f0b01b3;
    private View view7f0b01aa;

    @UiThread
    public ClipFragment_ViewBinding(ClipFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is not in source; the description string names the
        // handler for that failure message.
        view = Utils.findRequiredView(source, R.id.rl_activity_main_start, "method 'clickFile'");
        view7f0b01a9 = view;
        // DebouncingOnClickListener drops a click that arrives right after another debounced
        // click, until it re-enables on the main thread, which keeps a fast double tap from
        // running the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickFile();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_activity_take_music, "method 'clickTakeMusic'");
        view7f0b01ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTakeMusic();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_activity_video_compress, "method 'clickVideoCompress'");
        view7f0b01ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickVideoCompress();
            }
        });
        // The second compress view shares the handler but needs its own field, because unbind
        // clears each view separately.
        view = Utils.findRequiredView(source, R.id.rl_activity_video_compress_top, "method 'clickVideoCompress'");
        view7f0b01ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickVideoCompress();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_activity_video_speed, "method 'clickVideoSpeed'");
        view7f0b01b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickVideoSpeed();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_activity_video_speed_top, "method 'clickVideoSpeed'");
        view7f0b01b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickVideoSpeed();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_activity_video_gif, "method 'clickVideoGif'");
        view7f0b01af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickVideoGif();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_activity_video_rotate, "method 'clickVideoRotate'");
        view7f0b01b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickVideoRotate();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_activity_video_color, "method 'clickVideoColor'");
        view7f0b01aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickVideoColor();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind call hits this check and throws instead of failing on the already-nulled
        // view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listener lets each view drop its reference to the anonymous listener, which
        // holds target.
        view7f0b01a9.setOnClickListener(null);
        view7f0b01a9 = null;
        view7f0b01ab.setOnClickListener(null);
        view7f0b01ab = null;
        view7f0b01ad.setOnClickListener(null);
        view7f0b01ad = null;
        view7f0b01ae.setOnClickListener(null);
        view7f0b01ae = null;
        view7f0b01b0.setOnClickListener(null);
        view7f0b01b0 = null;
        view7f0b01b1.setOnClickListener(null);
        view7f0b01b1 = null;
        view7f0b01af.setOnClickListener(null);
        view7f0b01af = null;
        view7f0b01b3.setOnClickListener(null);
        view7f0b01b3 = null;
        view7f0b01aa.setOnClickListener(null);
        view7f0b01aa = null;
    }
}
