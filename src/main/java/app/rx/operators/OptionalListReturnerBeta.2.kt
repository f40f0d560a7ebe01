package app.rx.operators

import io.reactivex.rxjava3.functions.Function
import kr.mellevo.lib.common.Optional

/**
 * Ignores the list it receives and always returns the Optional given at construction.
 */
class OptionalListReturnerBeta<T, R>(
    private val value: Optional<T>
) : Function<List<R>, Optional<T>> {
    override fun apply(it: List<R>): Optional<T> = value
}
