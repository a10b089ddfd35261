// Stand-in for the Banner library's click listener, written from this app's callers (stubs/).
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
