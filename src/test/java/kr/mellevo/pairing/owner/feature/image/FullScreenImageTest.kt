/*
 * Tests the full-screen image screen together with the room's picture sending that feeds it. The
 * room is given a granted storage permission and a picked PNG, which it sends as an image message.
 * A tap on that image starts FullScreenImageActivity, which downloads the image from the server.
 * Saving asks for the write permission and exports the downloaded bytes to MediaStore. A second
 * test starts the screen by hand with an address the server has no image for.
 */
package kr.mellevo.pairing.owner.feature.image

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.widget.TextView
import java.io.ByteArrayOutputStream
import java.io.File
import kr.mellevo.pairing.owner.R
import kr.mellevo.pairing.owner.feature.chat.Rooms
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.Host

/** The full-screen image, with the chat room's image sending that makes its picture: the room sends a gallery picture, a tap shows it full screen, saving exports it. */
@RunWith(RobolectricTestRunner::class)
class FullScreenImageTest {
    private val server = Host.serve()

    @After
    fun stop() = server.stop()
    private val application = Host.application

    @Test
    fun sentPictureOpensFullScreenAndSaves() {
        // Registers Gallery as the MediaStore provider so that the export has somewhere to insert.
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        val channel = Rooms.seed(server)
        val room = Rooms.open(channel.id)
        // A 40 by 30 red PNG in the cache is the picked picture; its file length is what the
        // export must match.
        val picture = File(application.cacheDir, "gallery.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

        // The album option: the storage permission granted, the picker answers with the picture.
        shadowOf(application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // Builds the album request code: the assigned code if there is one, else codeStartWith
        // plus the ordinal; calling onRequestPermissionsResult with it skips the system prompt.
        val album = ChatRoomActivity.PermissionRequestCode.PERMISSION_READ_EXTERNAL_STORAGE.let { it.assignedCode() ?: it.codeStartWith + it.ordinal }
        room.onRequestPermissionsResult(album, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // With the permission granted, the room starts a pick for result.
        val pick = shadowOf(room).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(room).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        val image = { (0 until room.binding.recyclerView.childCount).map { room.binding.recyclerView.getChildViewHolder(room.binding.recyclerView.getChildAt(it)) }
            .filterIsInstance<ChatRoomActivity.SentImageHolder>().firstOrNull { it.binding.contentImage.isShown } }
        // Two stored messages: the seeded text and the picture.
        assertTrue(Host.settle { image() != null && channel.chat.storedMessages().size == 2 })

        Thread.sleep(400) // past the image's tap throttle (throttleUi, on the wall clock)
        image()!!.binding.contentImage.performClick()
        var opened: Intent? = null
        // The intent is kept inside settle because nextStartedActivity removes it from the queue.
        Host.settle { shadowOf(application).nextStartedActivity?.also { opened = it } != null }
        val full = Robolectric.buildActivity(FullScreenImageActivity::class.java, opened!!).setup().get()
        // A cached path means the download finished; the image URL lies under the server's images
        // path.
        assertTrue(Host.settle { full.viewModel.cachedImagePath.first().blockingGet().isDefined })
        assertTrue(full.viewModel.imageUrl.first().blockingGet().getOrThrow().startsWith("${server.baseUrl}/images/"))

        // Save asks for the storage permission; once granted, the picture is exported and the snackbar tells so.
        Thread.sleep(400)
        full.findViewById<TextView>(R.id.right_text).performClick()
        Host.settle { shadowOf(full).lastRequestedPermission != null }
        assertTrue(Manifest.permission.WRITE_EXTERNAL_STORAGE in shadowOf(full).lastRequestedPermission.requestedPermissions)
        shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val exported = ByteArrayOutputStream()
        // Output for media id 1 is collected into exported, so the test expects the export's
        // insert to get id 1.
        shadowOf(application.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), exported)
        // The request code passed back is the one the screen asked with.
        full.onRequestPermissionsResult(shadowOf(full).lastRequestedPermission.requestCode, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(Rooms.texts(full.window.decorView).toString(), Host.settle { application.getString(R.string.pairing_chatdetail_imagesaved) in Rooms.texts(full.window.decorView) })
        // Equal lengths show the export wrote the downloaded file byte for byte.
        assertEquals(picture.length(), exported.size().toLong())
    }

    @Test
    fun failedDownloadShowsItsFailure() {
        val room = Rooms.open(Rooms.seed(server).id)
        val intent = Intent(application, FullScreenImageActivity::class.java)
        // Puts the StartArgs into the intent by hand, with an image URL the server does not have.
        room.intentExtractor.putToStartIntent(intent, "${FullScreenImageActivity.StartArgs::class.qualifiedName}<start-intent-args>",
            FullScreenImageActivity.StartArgs("${server.baseUrl}/images/none"), FullScreenImageActivity.StartArgs::class)

        val full = Robolectric.buildActivity(FullScreenImageActivity::class.java, intent).setup().get()

        // The message text of the newest dialog that is still showing; null while none shows.
        val message = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString() }
        assertTrue(Host.settle { message() != null })
        assertTrue(message(), message()!!.contains("images/none"))
        // A failed download leaves no cached path.
        assertTrue(full.viewModel.cachedImagePath.first().blockingGet().isEmpty)
    }
}
