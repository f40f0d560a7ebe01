/*
 * Named-argument subscribe helpers for AutoDispose's Flowable, Single and Maybe subscribe proxies.
 * Every callback has a default, so callers pass only what they need. Each Kotlin lambda is wrapped
 * to fit the RxJava consumer types the proxies take.
 */
package app.rx.subscribe

import com.uber.autodispose.FlowableSubscribeProxy
import com.uber.autodispose.MaybeSubscribeProxy
import com.uber.autodispose.SingleSubscribeProxy
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.plugins.RxJavaPlugins

/**
 * An error with no onError given goes to RxJavaPlugins, as a plain subscribe would send it.
 */
private val onErrorStub: (Throwable) -> Unit = { RxJavaPlugins.onError(OnErrorNotImplementedException(it)) }

fun <T> FlowableSubscribeProxy<T>.subscribeBy(
    onError: (Throwable) -> Unit = onErrorStub,
    onComplete: () -> Unit = {},
    onNext: (T) -> Unit = {}
): Disposable = subscribe({ onNext(it) }, { onError(it) }, { onComplete() })

/**
 * A Single has no completion, so only success and error are routed.
 */
fun <T> SingleSubscribeProxy<T>.subscribeBy(
    onError: (Throwable) -> Unit = onErrorStub,
    onSuccess: (T) -> Unit = {}
): Disposable = subscribe({ onSuccess(it) }, { onError(it) })

/**
 * A Maybe ends either in onSuccess, or in onComplete when empty, never both.
 */
fun <T> MaybeSubscribeProxy<T>.subscribeBy(
    onError: (Throwable) -> Unit = onErrorStub,
    onComplete: () -> Unit = {},
    onSuccess: (T) -> Unit = {}
): Disposable = subscribe({ onSuccess(it) }, { onError(it) }, { onComplete() })
