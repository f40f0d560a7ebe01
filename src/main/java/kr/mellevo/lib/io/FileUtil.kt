/*
 * Wraps UriToFileMapper in a Single that copies a media Uri's content into a file, subscribed
 * through subscribeOnIo.
 */
package kr.mellevo.lib.io

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import app.rx.operators.subscribeOnIo
import io.reactivex.Single
import java.io.File

object FileUtil {

    @SuppressLint("Recycle")
    fun saveStreamToFile(context: Context, mediaUri: Uri, targetFile: File): Single<File> {
        return Single.just(mediaUri)
            .flatMap(UriToFileMapper(mediaUri, context, targetFile))
            .subscribeOnIo()
    }

    /**
     * Raised by the copy with the target file path and the underlying exception as its cause.
     */
    class FileCopyException(val filePath: String, val exception: Exception) : IllegalStateException(exception)
}
