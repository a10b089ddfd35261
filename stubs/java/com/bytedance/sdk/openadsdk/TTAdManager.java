// Stand-in for the ad SDK's manager, written from this app's callers (stubs/).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
