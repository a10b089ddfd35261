/*
 * Seven of the eight methods call the same material-list endpoint with the caller's map unchanged,
 * so what each screen section shows depends on the map alone. The user-information request uses
 * its own endpoint. Every request is given only the io subscribe scheduler.
 */
package com.draderix.predit.ui.main.model;

import com.draderix.predit.api.Api;
import com.draderix.predit.bean.BaseDataListBean;
import com.draderix.predit.bean.BaseWordListBean;
import com.draderix.predit.ui.main.contract.OfficeContract;

import java.util.Map;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Every list is a material list that the server filters by the parameters the screen sends.
 */
public class OfficeModel implements OfficeContract.Model {

    /**
     * Single point for the shared endpoint and scheduler; changing it changes all seven list
     * requests.
     */
    private Observable<BaseWordListBean> materials(Map<String, Object> map) {
        return Api.getDefault().getMaterialList(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseWordListBean> getOfficeList(Map<String, Object> map) {
        return materials(map);
    }

    @Override
    public Observable<BaseWordListBean> getOfficeCenterList(Map<String, Object> map) {
        return materials(map);
    }

    @Override
    public Observable<BaseWordListBean> getOfficeBottomList(Map<String, Object> map) {
        return materials(map);
    }

    @Override
    public Observable<BaseWordListBean> getOfficeListBottom(Map<String, Object> map) {
        return materials(map);
    }

    @Override
    public Observable<BaseWordListBean> getOfficeMoreList(Map<String, Object> map) {
        return materials(map);
    }

    @Override
    public Observable<BaseWordListBean> getPhotoTextList(Map<String, Object> map) {
        return materials(map);
    }

    @Override
    public Observable<BaseWordListBean> getImageList(Map<String, Object> map) {
        return materials(map);
    }

    /**
     * Unlike the list methods, this one calls the user-information endpoint.
     */
    @Override
    public Observable<BaseDataListBean> getUserInformationInfo(Map<String, Object> map) {
        return Api.getDefault().getUserInformationInfo(map).subscribeOn(Schedulers.io());
    }
}
