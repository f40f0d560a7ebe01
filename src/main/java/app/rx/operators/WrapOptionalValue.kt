/*
 * Mapping singleton building an Optional around each non-null value it is given.
 */
package app.rx.operators

import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

object WrapOptionalValue : Function<Any, Optional<Any>> {
  override fun apply(it: Any): Optional<Any> {
    return Optional(it)
  }
}
