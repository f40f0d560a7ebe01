/*
 * Requests WRITE_EXTERNAL_STORAGE through the activity's inner activity each time a Unit signal
 * arrives. When DebugFlags.DEBUG is set, it first checks that the PermissionCode enum yields no
 * repeated request codes, and it fails with IllegalArgumentException if any repeat.
 */
package app.fullscreen.factory

import app.core.DebugFlags
import app.errors.getDuplications
import app.permissions.RequestCodeProvider
import app.permissions.requestPermissionsCompat
import kr.mellevo.pairing.owner.feature.image.FullScreenImageActivity

class WriteStoragePermissionRequester(private val activity: FullScreenImageActivity) : (Unit) -> Unit {
    override fun invoke(event: Unit) {
        val baseActivity = activity.activity
        val permissions = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
        val requestCode: RequestCodeProvider = FullScreenImageActivity.PermissionCode.PERMISSION_WRITE_EXTERNAL_STORAGE
        if (DebugFlags.DEBUG) {
            // Request codes of the enum must not collide
            val duplications =
                FullScreenImageActivity.PermissionCode.values().asSequence().map {
                    // Each enum entry's code is its assignedCode, or else codeStartWith plus its
                    // ordinal; for example, a start of 100 at ordinal 2 gives 102.
                    it.assignedCode() ?: it.codeStartWith + it.ordinal
                }.getDuplications()
            require(duplications.isEmpty()) {
                "duplicated values for ${FullScreenImageActivity.PermissionCode::class}: $duplications"
            }
        }
        // With no assigned code, the request falls back to codeStartWith alone and does not add
        // the ordinal.
        baseActivity.requestPermissionsCompat(
            permissions,
            requestCode.assignedCode() ?: requestCode.codeStartWith
        )
    }
}
