/*
 * Extracts an Optional's value with getOrThrow; an empty Optional throws, which errors the stream,
 * so filter first.
 */
package app.chatroom.rx

import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

internal object OptionalUnwrapper : Function<Optional<Any>, Any> {
    override fun apply(it: Optional<Any>): Any {
        return it.getOrThrow()
    }
}
