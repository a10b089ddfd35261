package com.draderix.predit.ui.main.presenter;

import com.draderix.predit.ui.main.contract.HomeContract;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Each request goes to the model method of the same name; the answer reaches the matching View
 * callback on the main thread and a failure reaches showErrorTip.
 */
public class HomePresenter extends HomeContract.Presenter {

    @Override
    public void getAppUpdateInfo(Map<String, Object> map) {
        mModel.getAppUpdateInfo(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mView::returnAppUpdateInfo, this::fail);
    }

    @Override
    public void putApplicationInfo(Map<String, Object> map) {
        mModel.putApplicationInfo(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mView::returnApplicationInfo, this::fail);
    }

    private void fail(Throwable e) {
        mView.showErrorTip(e.getMessage());
    }
}
