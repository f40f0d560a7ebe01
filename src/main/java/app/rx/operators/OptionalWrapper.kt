/*
 * Wraps any non-null value in Optional and works as either an RxJava 2 or RxJava 3 Function.
 */
package app.rx.operators

import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

object OptionalWrapper : Function<Any, Optional<Any>>, io.reactivex.rxjava3.functions.Function<Any, Optional<Any>> { override fun apply(it: Any) = Optional(it) }
