/*
 * Requests the camera permission through the activity held by ChatRoomActivity when invoked; in
 * debug builds it first fails with IllegalArgumentException if two PermissionRequestCode entries
 * resolve to the same request code.
 */
package app.chatroom.rx

import android.Manifest
import app.core.DebugFlags
import app.errors.getDuplications
import app.permissions.requestPermissionsCompat
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity

class CameraPermissionRequester(private val activity: ChatRoomActivity) : () -> Unit {
    override operator fun invoke() {
        val target = activity.activity
        val permissions = arrayOf(Manifest.permission.CAMERA)
        val requestCode = ChatRoomActivity.PermissionRequestCode.PERMISSION_CAMERA
        // Request codes must be unique across the whole enum.
        if (DebugFlags.DEBUG) {
            val duplications = ChatRoomActivity.PermissionRequestCode.values().asSequence()
                    .map { it.assignedCode() ?: it.codeStartWith + it.ordinal }
                    .getDuplications()
            require(duplications.isEmpty()) {
                "duplicated values for ${ChatRoomActivity.PermissionRequestCode::class}: $duplications"
            }
        }
        // The request code is the entry's assignedCode() when non-null, otherwise codeStartWith
        // plus its ordinal, the same rule the debug check applies to every entry.
        target.requestPermissionsCompat(
                permissions, requestCode.assignedCode() ?: requestCode.codeStartWith + requestCode.ordinal)
    }
}
