package kr.mellevo.pairing.owner.feature.image

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

/**
 * The phone's gallery (the MediaStore provider), which Robolectric lacks: it numbers the inserted images
 * from 1; what is written to an image goes to the stream the test registers for its URI.
 */
class Gallery : ContentProvider() {
    private val images = mutableListOf<Uri>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri =
        ContentUris.withAppendedId(uri, images.size + 1L).also { images += it }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = if (uri in images) 1 else 0

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri) = "image/jpeg"

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
}
