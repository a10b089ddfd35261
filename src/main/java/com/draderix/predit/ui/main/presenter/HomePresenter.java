package com.draderix.predit.ui.main.presenter;

import com.draderix.predit.ui.main.contract.HomeContract;

import java.util.Map;

/**
 * Each request goes to the model method of the same name, and Answers hands its answer to the
 * matching View callback.
 */
public class HomePresenter extends HomeContract.Presenter {

    @Override
    public void getAppUpdateInfo(Map<String, Object> map) {
        Answers.deliver(mModel.getAppUpdateInfo(map), mView::returnAppUpdateInfo, mView);
    }

    @Override
    public void putApplicationInfo(Map<String, Object> map) {
        Answers.deliver(mModel.putApplicationInfo(map), mView::returnApplicationInfo, mView);
    }
}
