package com.draderix.predit.ui.main.presenter;

import com.jaydenxiao.common.base.BaseView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * How every presenter hands a request's answer on: to the given callback on the main thread, and a
 * failure to the view's showErrorTip.
 */
final class Answers {

    private Answers() {
    }

    static <T> void deliver(Observable<T> request, Action1<? super T> onAnswer, BaseView view) {
        request.observeOn(AndroidSchedulers.mainThread())
                .subscribe(onAnswer, e -> view.showErrorTip(e.getMessage()));
    }
}
