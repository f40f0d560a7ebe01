/*
 * Resolves cache directories and file paths, keyed by URL. It prefers a subdirectory of the
 * external cache when external storage is mounted or not removable, and when that directory exists
 * or can be created and is writable. Otherwise getDir falls back to the internal cache and
 * getDownloadTempDir falls back to the public Downloads directory. File names are the MD5 hex of
 * the URL, so the same URL always maps to the same path.
 */
package app.logging

import android.content.Context
import android.os.Environment
import app.errors.emptyString
import app.serialization.Md5Hasher
import java.io.File

object CacheDirectories {
    const val CAPTURED_IMAGE = "captured_image"
    const val DOWNLOAD_TEMP = "download_temp"
    const val DELIVERY_REGIONS = "delivery_regions"
    const val DELIVERY_RETURN_REGIONS = "delivery_return_regions"

    fun getDir(context: Context, subDir: String?): File {
        // A null or blank subDir resolves to the cache root; "regions" appends "/regions" to the
        // cache path.
        val subPath = if (subDir.isNullOrBlank()) emptyString() else File.separator + subDir
        var extCacheDir: File? = context.externalCacheDir
        val internalCacheDir = File(context.cacheDir.path + subPath)

        if (extCacheDir != null) {
            val cacheDir: File? =
                    if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
                        File(extCacheDir.path.plus(subPath))
                    } else null

            extCacheDir = cacheDir
        }

        if (extCacheDir != null) {
            val cacheDir: File? =
                    if (extCacheDir.mkdirs() || extCacheDir.isDirectory) extCacheDir else null

            extCacheDir = cacheDir
        }

        if (extCacheDir != null) {
            if (extCacheDir.canWrite()) return extCacheDir
        }

        // Fall back to the internal cache directory
        internalCacheDir.mkdirs()
        return internalCacheDir
    }

    fun getDownloadTempDir(context: Context, subDir: String?): File {
        val subPath = if (subDir.isNullOrBlank()) emptyString() else File.separator + subDir
        var extCacheDir: File? = context.externalCacheDir
        var externalTempDir: File? = null

        if (extCacheDir != null) {
            val cacheDir: File? =
                    if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
                        File(extCacheDir.path.plus(subPath))
                    } else null

            extCacheDir = cacheDir
        }

        if (extCacheDir != null) {
            // Same existence check as getDir: a directory that already exists is accepted.
            val cacheDir: File? = if (extCacheDir.mkdirs() || extCacheDir.isDirectory) extCacheDir else null

            extCacheDir = cacheDir
        }

        if (extCacheDir != null) {
            if (extCacheDir.canWrite()) {
                externalTempDir = extCacheDir
            }
        }

        // The Downloads fallback is returned without the subDir appended.
        return externalTempDir ?: Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    }

    fun getDownloadTempFile(context: Context, url: String): File {
        val fileDir = getDownloadTempDir(context, DOWNLOAD_TEMP)
        // The "temp_" prefix keeps the download temp name apart from the plain hashed name that
        // getFile produces.
        return File(fileDir, "temp_".plus(getFileName(url)))
    }

    fun getFile(context: Context, domain: String?, url: String): File {
        val fileDir = getDir(context, domain)
        return File(fileDir, getFileName(url))
    }

    fun getFileName(url: String): String {
        return Md5Hasher.getMd5Hex(url)
    }
}
