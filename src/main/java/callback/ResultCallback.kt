package callback

import app.util.Toasts
import app.media.MediaHelper
import app.ui.CalendarItemStyle
import com.factory.framework.http.AutoDisposable
import com.factory.framework.http.data.BaseResponse
import failure.ApiException
import failure.ResponseException
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Receives one request's result on the main thread. The subscription is added to [autoDispose], so it ends
 * with the screen that made the request.
 */
abstract class ResultCallback<T : Any> : Observer<T> {

    var autoDispose: AutoDisposable? = null

    override fun onSubscribe(d: Disposable) {
        autoDispose?.compositeDisposable?.add(d)
    }

    override fun onNext(t: T) {
        onSuccess(t)
    }

    abstract fun onSuccess(data: T)

    /** Default error handling: shows the user-facing message. */
    override fun onError(e: Throwable) {
        Toasts.show(
            when (e) {
                is ResponseException -> e.displayMessage
                is ApiException -> e.errorMessage
                else -> e.message
            }
        )
    }

    override fun onComplete() {
    }
}

/**
 * The request pipeline: unwraps the envelope (a non-ok status fails with ApiException), maps failures to
 * user-facing ones, runs the request on io and answers on the main thread.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Observable<BaseResponse<T>>.subscribeWith(callback: ResultCallback<in T>, autoDispose: AutoDisposable?) {
    callback.autoDispose = autoDispose
    (map(CalendarItemStyle(9)).onErrorResumeNext(MediaHelper()) as Observable<T>)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(callback)
}
