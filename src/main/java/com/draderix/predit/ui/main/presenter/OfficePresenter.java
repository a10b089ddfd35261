package com.draderix.predit.ui.main.presenter;

import com.draderix.predit.ui.main.contract.OfficeContract;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Each request goes to the model method of the same name; the answer reaches the matching View
 * callback on the main thread and a failure reaches showErrorTip.
 */
public class OfficePresenter extends OfficeContract.Presenter {

    @Override
    public void getOfficeList(Map<String, Object> map) {
        mModel.getOfficeList(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mView::returnOfficeList, this::fail);
    }

    @Override
    public void getOfficeCenterList(Map<String, Object> map) {
        mModel.getOfficeCenterList(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mView::returnOfficeCenterList, this::fail);
    }

    @Override
    public void getOfficeBottomList(Map<String, Object> map) {
        mModel.getOfficeBottomList(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mView::returnOfficeBottomList, this::fail);
    }

    @Override
    public void getOfficeListBottom(Map<String, Object> map) {
        mModel.getOfficeListBottom(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mView::returnOfficeListBottom, this::fail);
    }

    @Override
    public void getOfficeMoreList(Map<String, Object> map) {
        mModel.getOfficeMoreList(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mView::returnOfficeMoreList, this::fail);
    }

    @Override
    public void getPhotoTextList(Map<String, Object> map) {
        mModel.getPhotoTextList(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mView::returnPhotoTextList, this::fail);
    }

    @Override
    public void getImageList(Map<String, Object> map) {
        mModel.getImageList(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mView::returnImageList, this::fail);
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
