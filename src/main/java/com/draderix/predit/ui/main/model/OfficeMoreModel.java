/*
 * The two list methods share the material-list endpoint, the details come from the scene-details
 * endpoint, and user information has its own endpoint. Each request only adds the io subscribe
 * scheduler.
 */
package com.draderix.predit.ui.main.model;

import com.draderix.predit.api.Api;
import com.draderix.predit.bean.BaseDataListBean;
import com.draderix.predit.bean.BaseWordListBean;
import com.draderix.predit.ui.main.contract.OfficeMoreContract;

import java.util.Map;

import rx.Observable;
import rx.schedulers.Schedulers;

public class OfficeMoreModel implements OfficeMoreContract.Model {

    @Override
    public Observable<BaseWordListBean> getOfficeMoreList(Map<String, Object> map) {
        return Api.getDefault().getMaterialList(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseWordListBean> getOfficeMoreBottomList(Map<String, Object> map) {
        // Delegates, so the bottom list is the same request as the more list, told apart only by
        // its map.
        return getOfficeMoreList(map);
    }

    @Override
    public Observable<BaseWordListBean> getOfficeDetailsList(Map<String, Object> map) {
        // Returns the same list bean type as the material lists, but from the scene-details
        // endpoint.
        return Api.getDefault().getSceneDetails(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseDataListBean> getUserInformationInfo(Map<String, Object> map) {
        return Api.getDefault().getUserInformationInfo(map).subscribeOn(Schedulers.io());
    }
}
