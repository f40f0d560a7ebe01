/*
 * Holds back a present Optional the predicate accepts until its Completable finishes, then
 * re-emits that same Optional.
 */
package app.rx.operators

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

class CompletableGate<T: Any, R: Any>(
  private val predicate: (T?) -> Boolean,
  private val completable: (T) -> Completable
) : Function<Optional<T>, SingleSource<out Optional<T>>> {
  override fun apply(item: Optional<T>): SingleSource<out Optional<T>> {
    // isDefined is checked first, so getOrThrow never runs on an empty Optional, which passes
    // through at once.
    return when (item.isDefined && predicate(item.getOrThrow())) {
      true -> completable(item.getOrThrow()).andThen(Single.just(item))
      else -> Single.just(item)
    }
  }
}
