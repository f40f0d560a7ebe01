/*
 * Unwraps an Optional string for an Rx map, using whatever getOrEmpty returns when absent.
 */
package kr.mellevo.pairing.owner.feature.chat.room

import app.errors.getOrEmpty
import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

// map 룰.
internal object OptionalStringMapper : Function<Optional<String>, String> {
    override fun apply(it: Optional<String>) = it.getOrEmpty()
}
