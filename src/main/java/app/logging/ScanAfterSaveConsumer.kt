/*
 * After a successful save, scans the constructor's file and ignores the emitted one.
 */
package app.logging

import android.content.Context
import io.reactivex.functions.Consumer
import java.io.File

class ScanAfterSaveConsumer(private val context: Context, private val file: File) : Consumer<File> {
    override fun accept(file: File) {
        PhotoExporter.MediaScanner(context, this.file).scan()
    }
}
