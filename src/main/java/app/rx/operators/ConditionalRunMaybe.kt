/*
 * Checks conditional on every subscription; when it is true, runs mapper's Maybe, dropping any
 * value. Otherwise it completes immediately without calling mapper.
 */
package app.rx.operators

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import io.reactivex.Maybe

class ConditionalRunMaybe<R>(
    private val conditional: () -> Boolean,
    private val mapper: () -> Maybe<R>
) : CompletableSource {

  override fun subscribe(
      observer: CompletableObserver
  ) {
    when {
      conditional() -> mapper().ignoreElement()
      else -> Completable.complete()
    }.subscribe(observer)
  }
}
