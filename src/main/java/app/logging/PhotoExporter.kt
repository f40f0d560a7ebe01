/*
 * Exports a photo file into a DCIM/ExampleApp folder. On Android Q and later it inserts a
 * MediaStore image row, streams the bytes into it, and then clears the pending flag. Earlier
 * versions copy the file into the public DCIM folder, and on success a MediaScanner registers the
 * new file. Both branches yield a Single, so the work runs on subscription.
 */
package app.logging

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.timeformat.currentMillis
import app.rx.operators.irrelevant
import app.rx.operators.mapIrrelevant
import io.reactivex.rxkotlin.Singles
import java.io.File

object PhotoExporter {

    /**
     * Registers itself as the connection's client: scan connects, the connect callback starts the
     * scan, and completion disconnects.
     */
    class MediaScanner(context: Context, private val file: File) : MediaScannerConnection.MediaScannerConnectionClient {
        private val scanner: MediaScannerConnection = MediaScannerConnection(context, this)

        override fun onMediaScannerConnected() {
            // A null MIME type leaves the scanner to infer the type from the file extension.
            scanner.scanFile(file.absolutePath, null)
        }

        override fun onScanCompleted(path: String, uri: Uri) {
            scanner.disconnect()
        }

        fun scan() {
            scanner.connect()
        }
    }

    fun exportPhoto(
            context: Context,
            targetFileName: String,
            source: File
    ) =
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> Singles.irrelevant {
                    val resolver = context.contentResolver
                    val imageCollection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    val imageDetails = ContentValues().apply {
                        put(
                                MediaStore.Images.Media.RELATIVE_PATH,
                                Environment.DIRECTORY_DCIM + File.separator + "ExampleApp"
                        )
                        put(MediaStore.Images.Media.DISPLAY_NAME, targetFileName)
                        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                        // IS_PENDING 1 keeps the item hidden from other apps while bytes are
                        // written; it is reset to 0 below to publish it.
                        put(MediaStore.Images.Media.IS_PENDING, 1)
                    }
                    // A null insert result throws here, and the Single errors.
                    val uri = resolver.insert(imageCollection, imageDetails)!!
                    resolver.openOutputStream(uri)?.use {
                        // The whole source is read into memory before writing.
                        it.write(source.readBytes())
                    }
                    imageDetails.clear()
                    imageDetails.put(MediaStore.Images.Media.IS_PENDING, 0)
                    resolver.update(uri, imageDetails, null, null)
                }
                else -> {
                    val directory = Environment
                            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                            .resolve("ExampleApp")
                    directory.mkdirs()

                    val file = File(directory, targetFileName)

                    // copyToSingle is called without overwrite, so an existing file with the same
                    // name makes the export fail.
                    source.copyToSingle(file)
                            .doOnSuccess(ScanAfterSaveConsumer(context, file))
                            .mapIrrelevant()
                }
            }

    /**
     * Computed on every access, giving for example "PHOTO_-" followed by the current millis and
     * ".jpg".
     */
    val imageFileName get() = "PHOTO_-".plus(Long.currentMillis()).plus(".jpg")
}
