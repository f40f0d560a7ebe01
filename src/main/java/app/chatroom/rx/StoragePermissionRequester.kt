/*
 * Requests read and write external storage permissions together under the
 * PERMISSION_READ_EXTERNAL_STORAGE code when invoked; in debug builds it first fails with
 * IllegalArgumentException if two PermissionRequestCode entries resolve to the same code.
 */
package app.chatroom.rx

import android.Manifest
import app.core.DebugFlags
import app.errors.getDuplications
import app.permissions.requestPermissionsCompat
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity

class StoragePermissionRequester(private val activity: ChatRoomActivity) : () -> Unit {
    override operator fun invoke() {
        val target = activity.activity
        val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val requestCode = ChatRoomActivity.PermissionRequestCode.PERMISSION_READ_EXTERNAL_STORAGE
        // Request codes must be unique across the whole enum.
        if (DebugFlags.DEBUG) {
            val duplications = ChatRoomActivity.PermissionRequestCode.values().asSequence()
                    .map { it.assignedCode() ?: it.codeStartWith + it.ordinal }
                    .getDuplications()
            require(duplications.isEmpty()) {
                "duplicated values for ${ChatRoomActivity.PermissionRequestCode::class}: $duplications"
            }
        }
        // The code is assignedCode() when non-null, else codeStartWith plus the entry's ordinal;
        // for example, codeStartWith 100 and ordinal 2 give 102.
        target.requestPermissionsCompat(
                permissions, requestCode.assignedCode() ?: requestCode.codeStartWith + requestCode.ordinal)
    }
}
