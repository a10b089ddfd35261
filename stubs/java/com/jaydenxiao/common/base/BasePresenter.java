// Stand-in for the MVP base library's presenter, written from this app's callers (stubs/).
package com.jaydenxiao.common.base;

/** Keeps the view and the model that a screen hands in through setVM. */
public abstract class BasePresenter<V, M> {
    public V mView;
    public M mModel;

    public void setVM(V v, M m) {
        this.mView = v;
        this.mModel = m;
    }
}
