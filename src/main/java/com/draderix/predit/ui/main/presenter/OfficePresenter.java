/*
 * Every one of the eight methods passes mView as the error target, so a failure reaches
 * showErrorTip rather than a return callback. mModel and mView are used without a null check, so
 * both must be set before any request is made.
 */
package com.draderix.predit.ui.main.presenter;

import com.draderix.predit.ui.main.contract.OfficeContract;

import java.util.Map;

/**
 * Each request goes to the model method of the same name, and Answers hands its answer to the
 * matching View callback.
 */
public class OfficePresenter extends OfficeContract.Presenter {

    @Override
    public void getOfficeList(Map<String, Object> map) {
        Answers.deliver(mModel.getOfficeList(map), mView::returnOfficeList, mView);
    }

    @Override
    public void getOfficeCenterList(Map<String, Object> map) {
        Answers.deliver(mModel.getOfficeCenterList(map), mView::returnOfficeCenterList, mView);
    }

    @Override
    public void getOfficeBottomList(Map<String, Object> map) {
        Answers.deliver(mModel.getOfficeBottomList(map), mView::returnOfficeBottomList, mView);
    }

    @Override
    public void getOfficeListBottom(Map<String, Object> map) {
        Answers.deliver(mModel.getOfficeListBottom(map), mView::returnOfficeListBottom, mView);
    }

    @Override
    public void getOfficeMoreList(Map<String, Object> map) {
        // This screen's getOfficeMoreList is separate from OfficeMorePresenter's method of the
        // same name and goes through OfficeModel.
        Answers.deliver(mModel.getOfficeMoreList(map), mView::returnOfficeMoreList, mView);
    }

    @Override
    public void getPhotoTextList(Map<String, Object> map) {
        Answers.deliver(mModel.getPhotoTextList(map), mView::returnPhotoTextList, mView);
    }

    @Override
    public void getImageList(Map<String, Object> map) {
        Answers.deliver(mModel.getImageList(map), mView::returnImageList, mView);
    }

    @Override
    public void getUserInformationInfo(Map<String, Object> map) {
        // The answer reaches returnUserInformationInfo on the main thread, as with every other
        // method here.
        Answers.deliver(mModel.getUserInformationInfo(map), mView::returnUserInformationInfo, mView);
    }
}
