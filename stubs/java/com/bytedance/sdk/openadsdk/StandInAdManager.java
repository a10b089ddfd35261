// Stand-in for the ad SDK's manager, loader and ad: no network, no video, shows nothing (stubs/).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

final class StandInAdManager implements TTAdManager {

    @Override
    public TTAdNative createAdNative(Context context) {
        return new Native();
    }

    static final class Native implements TTAdNative {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void loadFullScreenVideoAd(final AdSlot slot, final FullScreenVideoAdListener listener) {
            handler.post(() -> {
                if (listener == null) {
                    return;
                }
                if (slot == null || slot.codeId == null || slot.codeId.isEmpty()) {
                    listener.onError(-1, "no code id");
                    return;
                }
                listener.onFullScreenVideoAdLoad(new Ad());
                listener.onFullScreenVideoCached();
            });
        }
    }

    static final class Ad implements TTFullScreenVideoAd {
        private FullScreenVideoAdInteractionListener interactionListener;
        private TTAppDownloadListener downloadListener;

        @Override
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            interactionListener = listener;
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
            downloadListener = listener;
        }

        @Override
        public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String customScene) {
            // Close follows show at once and no ad screen is started; the real SDK calls onAdClose
            // only after the user closes the shown ad.
            if (interactionListener != null) {
                interactionListener.onAdShow();
                interactionListener.onAdClose();
            }
        }
    }
}
