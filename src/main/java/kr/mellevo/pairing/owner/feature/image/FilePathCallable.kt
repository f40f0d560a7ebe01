/*
 * Wraps the file's path in an Optional on call, so Single.fromCallable can emit an already cached
 * file's path.
 */
package kr.mellevo.pairing.owner.feature.image

import app.errors.asOptional
import kr.mellevo.lib.common.Optional
import java.io.File
import java.util.concurrent.Callable

internal class FilePathCallable(private val file: File) : Callable<Optional<String>> {
    override fun call(): Optional<String> = file.path.asOptional()
}
