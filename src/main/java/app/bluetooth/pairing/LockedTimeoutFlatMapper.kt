/*
 * Maps each upstream item to a Single that waits up to timeout for a semaphore permit, runs the
 * inner pipeline, and then gives the permit back. The caller passes in the lock and the acquired
 * flag, so taking and returning the permit go through one monitor, and the flag records whether a
 * permit is held. For each byte stream from items, beforeAction, action and afterAction run in
 * that order, and only the first result is kept.
 */
package app.bluetooth.pairing

import app.errors.ErrorHandler
import app.rx.operators.catchErrorPredicate
import app.rx.operators.timeoutMillis
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

internal class LockedTimeoutFlatMapper<T : Any, R>(
    val lock: Any,
    val acquired: Ref.BooleanRef,
    val semaphore: Semaphore,
    val timeout: Long,
    val timeUnit: TimeUnit,
    val items: Flowable<Flowable<ByteArray>>,
    val beforeAction: Completable,
    val action: (Flowable<ByteArray>) -> SingleSource<out R>,
    val afterAction: Completable
) : Function<T, SingleSource<out R>> {
    override fun apply(item: T) = Single.fromCallable {
        // The permit is taken under the lock and handed back once in doFinally
        synchronized(lock) {
            acquired.element = semaphore.tryAcquire(timeout, timeUnit)
        }
        item
    }
        .flatMap {
            items
                .flatMapSingle {
                    beforeAction.andThen(Single.just(it))
                }
                .flatMapSingle {
                    action(it)
                }
                .flatMapSingle {
                    afterAction.andThen(Single.just(it))
                }
                .firstOrError()
                .timeoutMillis(BaseRemoteSession.CHANNEL_WAIT_TIMEOUT, ConnectionExceptionFactory)
                .catchErrorPredicate(predicate = ErrorHandler.fromPredicate(IsBluetoothConnectionException).predicate)
        }
        .doFinally {
            synchronized(lock) {
                if (acquired.element) {
                    acquired.element = false
                    semaphore.release()
                }
            }
        }
}
