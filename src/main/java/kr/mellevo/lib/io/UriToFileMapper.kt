/*
 * Resolves a Uri to a File inside a Single flatMap. File uris map straight to a File on their
 * path. Other uris are streamed into a cache temp file and renamed onto the target, and the result
 * is reported as success or as a FileCopyException.
 */
package kr.mellevo.lib.io

import android.content.Context
import android.net.Uri
import app.errors.inputStream
import app.errors.isFileUri
import app.logging.CacheDirectories
import app.logging.deleteSilently
import app.rx.operators.onErrorSafe
import app.rx.operators.onSuccessSafe
import app.rx.operators.throwIf
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kr.mellevo.lib.io.FileUtil.FileCopyException
import java.io.File
import java.io.IOException

class UriToFileMapper(private val uri: Uri, private val context: Context, private val targetFile: File) : Function<Uri, SingleSource<out File>> {

    override fun apply(t: Uri): SingleSource<out File> {
        // The branch and the path both come from the constructor uri; the argument t only seeds
        // the chain.
        return if (uri.isFileUri) {
            // The null-path check runs before the map, whose !! would otherwise throw.
            Single.just(t).throwIf { uri.path == null }.map { File(uri.path!!) }
        } else {
            Single.create<File> { emitter ->
                // Copies into a temp file first, then moves it onto the target; the temp file is always removed.
                val tempFile = CacheDirectories.getDownloadTempFile(context, uri.toString())
                try {
                    val targetPath = targetFile.path
                    // Any exception while opening or copying the streams is wrapped with the
                    // target path.
                    try {
                        uri.inputStream(context).buffered().use { from ->
                            tempFile.outputStream().buffered().use { to ->
                                from.copyTo(to)
                            }
                        }
                        // renameTo signals failure by returning false rather than throwing, so
                        // that case gets its own error.
                        if (tempFile.renameTo(targetFile)) {
                            emitter.onSuccessSafe(targetFile)
                        } else {
                            emitter.onErrorSafe(FileCopyException(targetPath, IOException("Failed to rename file")))
                        }
                    } catch (e: Exception) {
                        emitter.onErrorSafe(FileCopyException(targetPath, e))
                    }
                } finally {
                    // After a successful rename the temp path no longer exists, so this delete
                    // only has work to do on failure.
                    tempFile.deleteSilently()
                }
            }
        }
    }
}
