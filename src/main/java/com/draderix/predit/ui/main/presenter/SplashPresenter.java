package com.draderix.predit.ui.main.presenter;

import com.draderix.predit.ui.main.contract.SplashContract;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Each request goes to the model method of the same name; the answer reaches the matching View
 * callback on the main thread and a failure reaches showErrorTip.
 */
public class SplashPresenter extends SplashContract.Presenter {

    @Override
    public void getSettingCommonInfo(Map<String, Object> map) {
        mModel.getSettingCommonInfo(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mView::returnCommonData, this::fail);
    }

    @Override
    public void getSplashAdvertInfo(Map<String, Object> map) {
        mModel.getSplashAdvertInfo(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mView::returnSplashAdvertData, this::fail);
    }

    @Override
    public void getPayStatusInfo(Map<String, Object> map) {
        mModel.getPayStatusInfo(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mView::returnPayStatusInfo, this::fail);
    }

    @Override
    public void getUserInformationInfo(Map<String, Object> map) {
        mModel.getUserInformationInfo(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mView::returnUserInformationInfo, this::fail);
    }

    private void fail(Throwable e) {
        mView.showErrorTip(e.getMessage());
    }
}
