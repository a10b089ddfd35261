// Stand-in for the MVP base library's view callbacks, written from this app's callers (stubs/).
package com.jaydenxiao.common.base;

public interface BaseView {
    void showLoading(String title);

    void stopLoading();

    void showErrorTip(String msg);
}
