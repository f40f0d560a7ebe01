/*
 * Implements both the RxJava 2 and RxJava 3 Function, ignoring the list and returning the captured
 * Optional.
 */
package app.rx.operators

import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

class OptionalListReturnerBeta<T : Any, R>(private val item: Optional<T>) : Function<List<R>, Optional<T>>, io.reactivex.rxjava3.functions.Function<List<R>, Optional<T>> {
    override fun apply(it: List<R>): Optional<T> = item
}
