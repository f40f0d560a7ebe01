/*
 * For present Optionals the predicate accepts, waits on mapper's Single, then discards its result
 * and re-emits the original Optional; others pass through immediately.
 */
package app.rx.operators

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

class OptionalFilterMap<T: Any, R: Any>(
  private val predicate: (T) -> Boolean,
  private val mapper: (T) -> Single<T>
) : Function<Optional<T>, SingleSource<out Optional<T>>> {
  override fun apply(item: Optional<T>): SingleSource<out Optional<T>> {
    return when (item.isDefined && predicate(item.getOrThrow())) {
      true -> mapper(item.getOrThrow()).map(ConstantOptionalMapper<T, T>(item))
      else -> Single.just(item)
    }
  }

  /**
   * Maps any value to the captured Optional, so mapper only decides when, and whether, the
   * Optional is emitted.
   */
  private class ConstantOptionalMapper<T : Any, R : Any>(private val optional: Optional<T>) : Function<R, Optional<T>> {
    override fun apply(it: R): Optional<T> {
      return optional
    }
  }
}
