/*
 * A flatMap function: items the predicate accepts go through mapper's Single and then
 * ReplaceWithValue built from the item; other items re-emit at once.
 */
package app.rx.operators

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class ConditionalFlatMap<T: Any, R: Any>(
  private val predicate: (T) -> Boolean,
  private val mapper: (T) -> Single<T>
) : Function<T, SingleSource<out T>> {
  override fun apply(item: T): SingleSource<out T> {
    return if (predicate(item)) {
      mapper(item).map(ReplaceWithValue<T, T>(item))
    } else {
      Single.just(item)
    }
  }
}
