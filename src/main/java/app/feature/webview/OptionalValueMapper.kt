/*
 * Unwraps an optional with getOrThrow, so an empty optional that reaches this mapper throws
 * instead of mapping.
 */
package app.feature.webview

import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

private object OptionalValueMapper : Function<Optional<Nothing>, Nothing> {

    override fun apply(it: Optional<Nothing>) = it.getOrThrow()
}
