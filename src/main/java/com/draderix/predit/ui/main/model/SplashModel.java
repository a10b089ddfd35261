/*
 * Builds the four splash requests, each from its own endpoint with the caller's map. Each one only
 * gains the io subscribe scheduler; SplashActivity counts their answers and failures before it
 * moves on.
 */
package com.draderix.predit.ui.main.model;

import com.draderix.predit.api.Api;
import com.draderix.predit.bean.BaseDataListBean;
import com.draderix.predit.ui.main.contract.SplashContract;

import java.util.Map;

import rx.Observable;
import rx.schedulers.Schedulers;

public class SplashModel implements SplashContract.Model {

    @Override
    public Observable<BaseDataListBean> getSettingCommonInfo(Map<String, Object> map) {
        return Api.getDefault().getSettingCommonInfo(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseDataListBean> getSplashAdvertInfo(Map<String, Object> map) {
        return Api.getDefault().getSplashAdvertInfo(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseDataListBean> getPayStatusInfo(Map<String, Object> map) {
        return Api.getDefault().getPayStatusInfo(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseDataListBean> getUserInformationInfo(Map<String, Object> map) {
        return Api.getDefault().getUserInformationInfo(map).subscribeOn(Schedulers.io());
    }
}
