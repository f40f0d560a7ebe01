/*
 * Maps the saved file to its path in an Optional once the image download finishes.
 */
package kr.mellevo.pairing.owner.feature.image

import app.errors.asOptional
import io.reactivex.functions.Function
import java.io.File
import kr.mellevo.lib.common.Optional

internal object FileToOptionMapper : Function<File, Optional<String>> {
    override fun apply(it: File): Optional<String> = it.path.asOptional()
}
