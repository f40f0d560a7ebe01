/*
 * Holds back each Optional until a predicate-chosen Completable finishes, then re-emits the same
 * Optional.
 */
package app.rx.operators

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

class OptionalCompletableGate<T: Any, R: Any>(
  private val predicate: (T?) -> Boolean,
  private val completable: (T?) -> Completable
) : Function<Optional<T>, SingleSource<out Optional<T>>> {
  override fun apply(item: Optional<T>): SingleSource<out Optional<T>> {
    // Empty Optionals reach predicate and completable as null, so the predicate decides the empty
    // case too.
    return when (predicate(item.getOrNull())) {
      true -> completable(item.getOrNull()).andThen(Single.just(item))
      else -> Single.just(item)
    }
  }
}
