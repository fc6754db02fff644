/*
 * A ViewModel base that exposes LiveData channels for views to observe: loading state, finish
 * requests, countdown and elapsed-time ticks, and permission results. It is its own
 * CoroutineScope, running on Dispatchers.IO under a SupervisorJob, so one failing child does not
 * cancel its siblings. Loading calls mutate one shared LoadingData and post that same object each
 * time. Both Rx timers keep their Disposable, so starting a timer again disposes the previous run
 * first. Updates use postValue, so they may be issued from any thread.
 */
package com.dorvevo.common.mvvm.viewModel

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.dorvevo.common.mvvm.viewModel.data.LoadingData
import com.dorvevo.common.mvvm.viewModel.data.OtherCodeData
import com.dorvevo.common.mvvm.viewModel.data.ToastData
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

open class BaseViewModel2 : ViewModel(), CoroutineScope {
    /**
     * Backs coroutineContext; cancelled in onCleared, which ends every coroutine launched on this
     * ViewModel.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmField
    val loadingViewData = MutableLiveData<LoadingData>()

    @JvmField
    val otherStatusData = MutableLiveData<OtherCodeData>()

    //关闭当前的activity
    @JvmField
    val finishActivityData = MutableLiveData<Int>()

    /**
     * Holds the remaining countdown time in milliseconds, as computed in startCountDownTime.
     */
    @JvmField
    var countDownTime = MutableLiveData<Int>()

    /**
     * Holds the elapsed time in milliseconds, posted by startTime once per second.
     */
    @JvmField
    var timeData = MutableLiveData<Long>()


    /**
     * A single instance is reused by every show and hide call, so observers always receive the
     * same object with its status changed.
     */
    protected var loadingData = LoadingData(LoadingData.LOADING_STOP)
    protected var toastData = ToastData("")
    @JvmField
    var permissionCheckData = MutableLiveData<Boolean>()


    fun showLoading() {
        loadingData.status = LoadingData.LOADING_START
        loadingViewData.postValue(loadingData)
    }

    /**
     * Stores tips so that checkedHideLoadding can later compare against them. The no-argument
     * showLoading leaves the previous tips in place.
     */
    protected fun showLoading(tips: String?) {
        loadingData.status = LoadingData.LOADING_START
        loadingData.loadingTips = tips
        loadingViewData.postValue(loadingData)
    }


    fun hideLoading() {
        // Only the status changes here; loadingTips keeps its last value.
        loadingData.status = LoadingData.LOADING_STOP
        loadingViewData.postValue(loadingData)
    }

    /**
     * 只是简简单单的Toast封裝
     */
    fun showToast(content: String?) {
        ToastUtils.showShort(content)
    }


    protected fun handlerTokenError() {
    }


    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Stops the elapsed-time timer and cancels the coroutine scope when the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        cancelTime()
        scope.cancel()
    }

    fun finishActivity() {
        finishActivityData.postValue(0)
    }

    private var downTimeDisposable: Disposable? = null

    private var timeDisposable: Disposable? = null

    fun cancelDownTime() {
        if (downTimeDisposable != null) {
            // The reference is kept after disposal; calling dispose again is harmless in RxJava.
            downTimeDisposable!!.dispose()
        }
    }

    //秒
    fun startCountDownTime(count: Int) {
        cancelDownTime()
        // The parameters are start 0, count items, no initial delay and a one-second period. For
        // count 3, ticks 0, 1 and 2 arrive at 0 s, 1 s and 2 s and post 3000, 2000 and 1000.
        // onComplete posts nothing further.
        Observable.intervalRange(
            0, (count).toLong(),
            0, 1, TimeUnit.SECONDS
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // Stored so that cancelDownTime, and a later restart, can stop this run.
                    downTimeDisposable = d
                }

                override fun onNext(tick: Long) {
                    countDownTime.postValue((count - tick.toInt()) * 1000)
                }

                override fun onError(e: Throwable) {}

                override fun onComplete() {}
            })
    }

    fun cancelTime(){
        if (timeDisposable != null) {
            timeDisposable!!.dispose()
        }
    }

    //毫秒
    fun startTime() {
        // The counter is local to this call, so every restart begins again from 0.
        var count = 0L
        cancelTime()
        // Emits immediately and then every 1000 ms. The posted values are 0, 1000, 2000 and so on,
        // taken from count rather than from the tick value.
        Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // Stored so that cancelTime and onCleared can stop this timer.
                    timeDisposable = d
                }

                override fun onNext(tick: Long) {
                    timeData.postValue(count * 1000)
                    count++
                }

                override fun onError(e: Throwable) {}

                override fun onComplete() {}
            })
    }


    fun checkPermission(activity: AppCompatActivity, vararg permissions: String?) {
        val rxPermissions = RxPermissions(activity)
        var hasPermissionCount = 0
        // Counts the permissions already granted. If all are granted, true is posted without
        // prompting; an empty list also passes, since 0 equals 0.
        for (str in permissions) {
            if (rxPermissions.isGranted(str)) {
                hasPermissionCount++
            }
        }
        if (hasPermissionCount == permissions.size) {
            permissionCheckData.postValue(true)
            return
        }
        // RxPermissions emits a single Boolean that is true only when every requested permission
        // is granted. On false, a toast is shown before the result is posted.
        rxPermissions.request(*permissions)
            .subscribe { aBoolean: Boolean ->
                if (!aBoolean) {
                    showToast("权限已被拒绝！")
                }
                permissionCheckData.postValue(aBoolean)
            }
    }


    /**
     * 结束前检查Loadding
     */
    protected fun checkedHideLoadding(tips: String?) {
        // Hides only when the tips match the last showLoading(tips), so a finishing task with
        // different tips leaves a newer loading visible. Two nulls also match.
        if (loadingData.loadingTips == tips) {
            hideLoading()
        }
    }
}
