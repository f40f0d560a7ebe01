/*
 * Turns a cached image path string into a File for export.
 */
package kr.mellevo.pairing.owner.feature.image

import io.reactivex.functions.Function
import java.io.File

internal object StringToFileMapper : Function<String, File> {
    override fun apply(it: String): File = File(it)
}
