package com.draderix.predit.ui.main.presenter;

import com.draderix.predit.ui.main.contract.OfficeMoreContract;

import java.util.Map;

/**
 * Each request goes to the model method of the same name, and Answers hands its answer to the
 * matching View callback.
 */
public class OfficeMorePresenter extends OfficeMoreContract.Presenter {

    @Override
    public void getOfficeMoreList(Map<String, Object> map) {
        Answers.deliver(mModel.getOfficeMoreList(map), mView::returnOfficeMoreList, mView);
    }

    @Override
    public void getOfficeMoreBottomList(Map<String, Object> map) {
        Answers.deliver(mModel.getOfficeMoreBottomList(map), mView::getOfficeMoreBottomList, mView);
    }

    @Override
    public void getOfficeDetailsList(Map<String, Object> map) {
        Answers.deliver(mModel.getOfficeDetailsList(map), mView::returnOfficeDetailsList, mView);
    }

    @Override
    public void getUserInformationInfo(Map<String, Object> map) {
        Answers.deliver(mModel.getUserInformationInfo(map), mView::returnUserInformationInfo, mView);
    }
}
