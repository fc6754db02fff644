package com.zaltabex.lib_net.observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * A request's answer (RxAndroidCallAdapterFactory runs the call on the IO scheduler), delivered on
 * the main thread. After with(owner) the subscription is disposed when the owner is destroyed, so
 * no answer reaches a finished screen.
 */
class AndroidObservable<T>(private val source: Observable<T>) : Observable<T>() {

    private var owner: LifecycleOwner? = null

    fun with(owner: LifecycleOwner): AndroidObservable<T> {
        this.owner = owner
        return this
    }

    override fun subscribeActual(observer: Observer<in T>) {
        val owner = owner
        val answers = source.observeOn(AndroidSchedulers.mainThread())
        if (owner == null) {
            answers.subscribe(observer)
        } else {
            answers.subscribe(OwnerBoundObserver(owner.lifecycle, observer))
        }
    }

    private class OwnerBoundObserver<T>(private val lifecycle: Lifecycle, private val downstream: Observer<in T>) :
        Observer<T>, LifecycleEventObserver {

        private var upstream: Disposable? = null

        override fun onSubscribe(d: Disposable) {
            upstream = d
            downstream.onSubscribe(d)
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                d.dispose()
            } else {
                lifecycle.addObserver(this)
            }
        }

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                upstream?.dispose()
                lifecycle.removeObserver(this)
            }
        }

        override fun onNext(t: T & Any) {
            downstream.onNext(t)
        }

        override fun onError(e: Throwable) {
            lifecycle.removeObserver(this)
            downstream.onError(e)
        }

        override fun onComplete() {
            lifecycle.removeObserver(this)
            downstream.onComplete()
        }
    }
}
