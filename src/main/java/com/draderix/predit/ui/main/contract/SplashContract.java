/*
 * Defines the Model, View and Presenter types for the splash screen's startup requests: common
 * settings, splash advert, pay status and user information. Every query takes a parameter map and,
 * in its Model form, returns an RxJava Observable of BaseDataListBean; each result comes back
 * through the View callback that takes that same bean type.
 */
package com.draderix.predit.ui.main.contract;

import com.draderix.predit.bean.BaseDataListBean;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import java.util.Map;

import rx.Observable;

public interface SplashContract {

    interface Model extends BaseModel {
        Observable<BaseDataListBean> getSettingCommonInfo(Map<String, Object> map);/*通用设置信息*/
        Observable<BaseDataListBean> getSplashAdvertInfo(Map<String, Object> map);/*开屏广告信息*/
        Observable<BaseDataListBean> getPayStatusInfo(Map<String, Object> map);/*状态信息*/
        Observable<BaseDataListBean> getUserInformationInfo(Map<String, Object> map);/*用户信息*/
    }

    interface View extends BaseView {
        void returnCommonData(BaseDataListBean bean);
        void returnSplashAdvertData(BaseDataListBean bean);
        void returnPayStatusInfo(BaseDataListBean bean);
        void returnUserInformationInfo(BaseDataListBean bean);
    }

    /**
     * Each abstract method returns void and mirrors the Model query of the same name.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getSettingCommonInfo(Map<String, Object> map);
        public abstract void getSplashAdvertInfo(Map<String, Object> map);
        public abstract void getPayStatusInfo(Map<String, Object> map);
        public abstract void getUserInformationInfo(Map<String, Object> map);
    }
}
