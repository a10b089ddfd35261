/*
 * Builds the app-update and application-info requests. Each only sets the subscribe scheduler to
 * io; the thread that receives the answer is left to the caller.
 */
package com.draderix.predit.ui.main.model;

import com.draderix.predit.api.Api;
import com.draderix.predit.bean.BaseDataListBean;
import com.draderix.predit.bean.BaseWordListBean;
import com.draderix.predit.ui.main.contract.HomeContract;

import java.util.Map;

import rx.Observable;
import rx.schedulers.Schedulers;

public class HomeModel implements HomeContract.Model {

    @Override
    public Observable<BaseDataListBean> getAppUpdateInfo(Map<String, Object> map) {
        // Answers, used by HomePresenter, switches the result back to the main thread.
        return Api.getDefault().getAppUpdateInfo(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseWordListBean> putApplicationInfo(Map<String, Object> map) {
        return Api.getDefault().putApplicationInfo(map).subscribeOn(Schedulers.io());
    }
}
