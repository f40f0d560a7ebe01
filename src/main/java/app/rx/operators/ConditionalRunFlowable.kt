/*
 * Checks conditional on every subscription; when it is true, runs mapper's Flowable with its items
 * ignored. Otherwise it completes immediately without calling mapper.
 */
package app.rx.operators

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import io.reactivex.Flowable

class ConditionalRunFlowable<R>(
    private val conditional: () -> Boolean,
    private val mapper: () -> Flowable<R>
) : CompletableSource {

  override fun subscribe(
      observer: CompletableObserver
  ) {

    when {
      conditional() ->  mapper().ignoreElements()
      else -> Completable.complete()
    }.subscribe(observer)
  }
}
