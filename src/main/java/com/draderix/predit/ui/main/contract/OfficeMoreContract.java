/*
 * Defines the Model, View and Presenter types for a screen that loads more document lists,
 * document details and user information. Model queries take a parameter map and return an RxJava
 * Observable; the Presenter's void methods mirror them, and results are delivered through the
 * View's callbacks.
 */
package com.draderix.predit.ui.main.contract;

import com.draderix.predit.bean.BaseDataListBean;
import com.draderix.predit.bean.BaseWordListBean;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import java.util.Map;

import rx.Observable;

public interface OfficeMoreContract {

    interface Model extends BaseModel {
        Observable<BaseWordListBean> getOfficeMoreList(Map<String, Object> map);/*文档更多信息*/
        Observable<BaseWordListBean> getOfficeMoreBottomList(Map<String, Object> map);/*文档更多信息*/
        Observable<BaseWordListBean> getOfficeDetailsList(Map<String, Object> map);/*文档更多信息*/
        Observable<BaseDataListBean> getUserInformationInfo(Map<String, Object> map);/*用户信息*/
    }

    interface View extends BaseView {
        void returnOfficeMoreList(BaseWordListBean bean);
        /**
         * This View callback carries the get prefix rather than return, so it shares its name with
         * the Model and Presenter query while taking the BaseWordListBean result.
         */
        void getOfficeMoreBottomList(BaseWordListBean bean);
        void returnOfficeDetailsList(BaseWordListBean bean);
        void returnUserInformationInfo(BaseDataListBean bean);

    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getOfficeMoreList(Map<String, Object> map);
        public abstract void getOfficeMoreBottomList(Map<String, Object> map);
        public abstract void getOfficeDetailsList(Map<String, Object> map);
        public abstract void getUserInformationInfo(Map<String, Object> map);
    }
}
