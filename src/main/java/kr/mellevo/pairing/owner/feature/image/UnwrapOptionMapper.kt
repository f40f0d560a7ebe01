/*
 * Extracts the path string; savePhoto filters with IsDefinedPredicate first, so only defined
 * Optionals arrive here.
 */
package kr.mellevo.pairing.owner.feature.image

import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

internal object UnwrapOptionMapper : Function<Optional<String>, String> {
    override fun apply(it: Optional<String>): String = it.getOrThrow()
}
