/*
 * Runs mapper's Single only for items the predicate accepts, then replaces its result with the
 * original item; rejected items pass straight through.
 */
package app.rx.operators

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class ConditionalConstantFlow<T : Any, R : Any>(
  private val predicate: (T) -> Boolean,
  private val mapper: (T) -> Single<R>
) : Function<T, SingleSource<out T>> {

  override fun apply(item: T): SingleSource<out T> {
    return if (predicate(item)) {
      mapper(item).map(ConstantReturner(item))
    } else { Single.just(item) }
  }

  /**
   * Ignores its argument and returns the captured value.
   */
  private class ConstantReturner<T, R : Any>(private val value: T) : Function<R, T> {
    override fun apply(it: R): T = value
  }
}
