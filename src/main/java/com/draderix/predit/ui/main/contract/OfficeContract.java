/*
 * Groups the Model, View and Presenter types for document and media lists under one contract. Each
 * Model query takes a map of request parameters and returns an RxJava Observable of a bean. The
 * Presenter's matching methods return void, so their results can only reach the screen through the
 * View's return callbacks, which accept the same bean types. BasePresenter is parameterized with
 * this contract's View and Model, which ties the three together.
 */
package com.draderix.predit.ui.main.contract;

import com.draderix.predit.bean.BaseDataListBean;
import com.draderix.predit.bean.BaseWordListBean;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import java.util.Map;

import rx.Observable;

public interface OfficeContract {

    //CenterFragment
    interface Model extends BaseModel {
        /**
         * Seven of the eight queries yield a BaseWordListBean; only the user information query
         * yields a BaseDataListBean.
         */
        Observable<BaseWordListBean> getOfficeList(Map<String, Object> map);/*文档信息*/
        Observable<BaseWordListBean> getOfficeCenterList(Map<String, Object> map);/*文档信息*/
        Observable<BaseWordListBean> getOfficeBottomList(Map<String, Object> map);/*文档信息*/
        Observable<BaseWordListBean> getOfficeListBottom(Map<String, Object> map);/*文档信息*/
        Observable<BaseWordListBean> getOfficeMoreList(Map<String, Object> map);/*文档信息*/
        Observable<BaseWordListBean> getPhotoTextList(Map<String, Object> map);/*文档信息*/
        Observable<BaseWordListBean> getImageList(Map<String, Object> map);/*文档信息*/
        Observable<BaseDataListBean> getUserInformationInfo(Map<String, Object> map);/*用户信息*/
    }

    /**
     * Each callback mirrors one Model query by name and bean type, so adding a query means adding
     * a callback that every implementer must provide.
     */
    interface View extends BaseView {
        void returnOfficeList(BaseWordListBean bean);
        void returnOfficeBottomList(BaseWordListBean bean);
        void returnOfficeCenterList(BaseWordListBean bean);
        void returnOfficeListBottom(BaseWordListBean bean);
        void returnOfficeMoreList(BaseWordListBean bean);
        void returnPhotoTextList(BaseWordListBean bean);
        void returnImageList(BaseWordListBean bean);
        void returnUserInformationInfo(BaseDataListBean bean);
    }

    /**
     * Subclasses implement these as requests that start work; none of them returns a value.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getOfficeList(Map<String, Object> map);
        public abstract void getOfficeCenterList(Map<String, Object> map);
        public abstract void getOfficeBottomList(Map<String, Object> map);
        public abstract void getOfficeListBottom(Map<String, Object> map);
        public abstract void getOfficeMoreList(Map<String, Object> map);
        public abstract void getPhotoTextList(Map<String, Object> map);
        public abstract void getImageList(Map<String, Object> map);
        public abstract void getUserInformationInfo(Map<String, Object> map);
    }
}
