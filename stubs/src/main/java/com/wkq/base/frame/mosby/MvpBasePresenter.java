// Stand-in for Mosby's MvpBasePresenter (com.wkq.base.frame.mosby, served by no registry): the view a presenter talks to.
package com.wkq.base.frame.mosby;

import java.lang.ref.WeakReference;

public class MvpBasePresenter<V> {

    private WeakReference<V> viewRef;

    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    /** The attached view, or null when none is attached (or it is gone). */
    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }
}
