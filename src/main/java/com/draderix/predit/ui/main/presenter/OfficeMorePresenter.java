package com.draderix.predit.ui.main.presenter;

import com.draderix.predit.ui.main.contract.OfficeMoreContract;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Each request goes to the model method of the same name; the answer reaches the matching View
 * callback on the main thread and a failure reaches showErrorTip.
 */
public class OfficeMorePresenter extends OfficeMoreContract.Presenter {

    @Override
    public void getOfficeMoreList(Map<String, Object> map) {
        mModel.getOfficeMoreList(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mView::returnOfficeMoreList, this::fail);
    }

    @Override
    public void getOfficeMoreBottomList(Map<String, Object> map) {
        mModel.getOfficeMoreBottomList(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mView::getOfficeMoreBottomList, this::fail);
    }

    @Override
    public void getOfficeDetailsList(Map<String, Object> map) {
        mModel.getOfficeDetailsList(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mView::returnOfficeDetailsList, this::fail);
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
