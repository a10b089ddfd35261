package com.draderix.predit.ui.main.presenter;

import com.draderix.predit.ui.main.contract.SplashContract;

import java.util.Map;

/**
 * Each request goes to the model method of the same name, and Answers hands its answer to the
 * matching View callback.
 */
public class SplashPresenter extends SplashContract.Presenter {

    @Override
    public void getSettingCommonInfo(Map<String, Object> map) {
        Answers.deliver(mModel.getSettingCommonInfo(map), mView::returnCommonData, mView);
    }

    @Override
    public void getSplashAdvertInfo(Map<String, Object> map) {
        Answers.deliver(mModel.getSplashAdvertInfo(map), mView::returnSplashAdvertData, mView);
    }

    @Override
    public void getPayStatusInfo(Map<String, Object> map) {
        Answers.deliver(mModel.getPayStatusInfo(map), mView::returnPayStatusInfo, mView);
    }

    @Override
    public void getUserInformationInfo(Map<String, Object> map) {
        Answers.deliver(mModel.getUserInformationInfo(map), mView::returnUserInformationInfo, mView);
    }
}
