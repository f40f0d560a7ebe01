/*
 * Every observer is subscribed to Completable.never(), so it receives onSubscribe and no terminal
 * event.
 */
package app.rx.operators

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource

/**
 * Scope of the whole process: it never completes, so untilProcess() never disposes.
 */
class ProcessCompletable : CompletableSource {
    override fun subscribe(observer: CompletableObserver) = Completable.never().subscribe(observer)
}
