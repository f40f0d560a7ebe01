/*
 * Rx predicate that passes only defined optionals, so later steps can unwrap them with getOrThrow
 * without it throwing.
 */
package app.feature.webview

import io.reactivex.functions.Predicate
import kr.mellevo.lib.common.Optional

private class OptionalDefinedFilter<T : Any> : Predicate<Optional<T>> {

    override fun test(option: Optional<T>) = if (option.isDefined) {
        // reads the value without using it
        option.getOrThrow()
        true
    } else {
        false
    }
}
