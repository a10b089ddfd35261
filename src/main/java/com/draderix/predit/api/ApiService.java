/*
 * Declares the server's GET endpoints as Retrofit methods. Each takes its query parameters as one
 * map and returns an Observable, and Retrofit sends the request only when that Observable is
 * subscribed.
 */
package com.draderix.predit.api;

import com.draderix.predit.bean.BaseDataListBean;
import com.draderix.predit.bean.BaseWordListBean;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * The server's requests. Every list of materials goes through material/list, filtered by the
 * parameters the screen sends.
 */
public interface ApiService {

    @GET("api/setting/common")
    Observable<BaseDataListBean> getSettingCommonInfo(@QueryMap Map<String, Object> map);

    @GET("api/splash/advert")
    Observable<BaseDataListBean> getSplashAdvertInfo(@QueryMap Map<String, Object> map);

    @GET("api/pay/status")
    Observable<BaseDataListBean> getPayStatusInfo(@QueryMap Map<String, Object> map);

    @GET("api/user/info")
    Observable<BaseDataListBean> getUserInformationInfo(@QueryMap Map<String, Object> map);

    /**
     * This is a GET like the rest, so every entry of the map is sent in the URL query string.
     */
    @GET("api/user/login")
    Observable<BaseDataListBean> login(@QueryMap Map<String, Object> map);

    @GET("api/pay/order")
    Observable<BaseDataListBean> payOrder(@QueryMap Map<String, Object> map);

    @GET("api/app/update")
    Observable<BaseDataListBean> getAppUpdateInfo(@QueryMap Map<String, Object> map);

    /**
     * Comes back in the list shape BaseWordListBean. MainActivity's handler for this answer does
     * nothing with it.
     */
    @GET("api/app/info")
    Observable<BaseWordListBean> putApplicationInfo(@QueryMap Map<String, Object> map);

    @GET("api/material/list")
    Observable<BaseWordListBean> getMaterialList(@QueryMap Map<String, Object> map);

    @GET("api/scene/details")
    Observable<BaseWordListBean> getSceneDetails(@QueryMap Map<String, Object> map);
}
