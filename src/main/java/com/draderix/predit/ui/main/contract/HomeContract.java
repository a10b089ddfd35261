/*
 * Declares the MVP contract for the home screen: the Model returns RxJava Observables carrying
 * update info or a word list, the Presenter exposes void requests taking a parameter map, and
 * results reach the View through its return callbacks, whose bean types match the Model's.
 */
package com.draderix.predit.ui.main.contract;

import com.draderix.predit.bean.BaseDataListBean;
import com.draderix.predit.bean.BaseWordListBean;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import java.util.Map;

import rx.Observable;

public interface HomeContract {

    interface Model extends BaseModel {
        Observable<BaseDataListBean> getAppUpdateInfo(Map<String, Object> map);/*升级信息*/
        Observable<BaseWordListBean> putApplicationInfo(Map<String, Object> map);/*应用程序信息*/

    }

    interface View extends BaseView {
        void returnAppUpdateInfo(BaseDataListBean bean);
        void returnApplicationInfo(BaseWordListBean bean);

    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getAppUpdateInfo(Map<String, Object> map);
        public abstract void putApplicationInfo(Map<String, Object> map);

    }
}
