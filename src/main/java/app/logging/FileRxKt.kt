/*
 * Wraps blocking file work in Single.fromCallable and subscribes it on the IO scheduler, so
 * nothing runs until subscription and thrown exceptions reach the subscriber as errors. The
 * Single-returning helpers emit the file itself, the copied file, or the result of the operation.
 * The remaining helpers run synchronously: deleteSilently and closeSilently swallow every
 * Throwable, and decodeBitmapBounds reads the image size without decoding pixels.
 */
package app.logging

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Size
import androidx.exifinterface.media.ExifInterface
import app.rx.operators.subscribeOnIo
import io.reactivex.Single
import java.io.BufferedOutputStream
import java.io.Closeable
import java.io.File
import java.nio.charset.Charset

/**
 * Writes the given [Bitmap] into [this] file as a JPEG.
 *
 * @return single emitting [this] file
 */
internal fun File.writeBitmap(bitmap: Bitmap): Single<File> {
    return Single.fromCallable {
        val output = outputStream()
        BufferedOutputStream(output, DEFAULT_BUFFER_SIZE).use {
            // JPEG quality is fixed at 80; closing the buffered stream through use also closes the
            // underlying file stream.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it)
        }
        this
    }.subscribeOnIo()
}

/**
 * Copies this file to the File [target].
 *
 * @return single emitting the copied [File].
 */
fun File.copyToSingle(target: File,
                      overwrite: Boolean = false,
                      bufferSize: Int = 8 * 1024) =
        Single.fromCallable {
            // With overwrite false, an existing target makes copyTo throw, and the Single errors.
            copyTo(target, overwrite, bufferSize)
        }.subscribeOnIo()

internal fun File.deleteSingle() =
        Single.fromCallable {
            // Emits the Boolean result of deleteRecursively.
            deleteRecursively()
        }.subscribeOnIo()

internal fun File.readTextSingle(charset: Charset = Charsets.UTF_8) =
        Single.fromCallable {
            readText(charset)
        }.subscribeOnIo()

internal fun File.writeExifOrientation(degrees: Int) =
        Single.fromCallable {
            val anExif = ExifInterface(this.path)

            // Converts a rotation angle to the inverse EXIF value: degrees 90 gives 270, 270 gives
            // 90, and 0 gives 0, which is written as NORMAL. Degrees -90 gives 450 % 360 = 90,
            // while 450 gives -90 and falls to NORMAL.
            val rotation = (360 - degrees) % 360
            when (rotation) {
                270 -> anExif.setAttribute(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_ROTATE_270.toString()
                )
                180 -> anExif.setAttribute(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_ROTATE_180.toString()
                )
                90 -> anExif.setAttribute(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_ROTATE_90.toString()
                )
                else -> anExif.setAttribute(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL.toString()
                )
            }

            // Writes the changed tag back into the file in place.
            anExif.saveAttributes()

            this
        }.subscribeOnIo()

fun File.deleteSilently() {
    try {
        deleteRecursively()
    } catch (e: Throwable) {
        // failures are ignored
    }
}

internal fun File.decodeBitmapBounds(): Size {
    val options = BitmapFactory.Options()
    // Bounds-only decoding fills outWidth and outHeight without allocating the bitmap.
    options.inJustDecodeBounds = true

    val anExif = ExifInterface(absolutePath)
    // An absent orientation tag reads as 0 and takes the unswapped branch.
    val orientation = anExif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)

    BitmapFactory.decodeFile(absolutePath, options)

    // Rotated by 90 or 270 degrees: width and height are swapped
    return when (orientation) {
        // EXIF 6 and 8 are the 90 and 270 rotations. A 4000x3000 image tagged 6 reports Size(3000,
        // 4000).
        6 -> Size(options.outHeight, options.outWidth)
        8 -> Size(options.outHeight, options.outWidth)
        else -> Size(options.outWidth, options.outHeight)
    }
}

fun Closeable?.closeSilently() {
    try {
        // A null receiver is a no-op.
        this?.close()
    } catch (e: Throwable) {
        // failures are ignored
    }
}
