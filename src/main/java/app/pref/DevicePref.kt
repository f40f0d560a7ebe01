/*
 * Keeps device-level values in normal storage under the "device" domain: installationId and
 * migratedCode are defined with sticky defaults, while advertisingId and fcmToken are optional and
 * have no default.
 */
package app.pref

import app.prefs.bundle.ContextBundle
import app.prefs.bundle.PrefBundle
import app.cache.list.PrefOptional
import java.util.UUID

class DevicePref(
    contextBundle: ContextBundle
) : PrefBundle(contextBundle, "device") {

    val installationId = normal.defineString("installation_id", default = UUID.randomUUID().toString(), stickyDefault = true)

    val migratedCode = normal.defineInt("migrated_code", defaultValue = 72, stickyDefault = true)

    val advertisingId: PrefOptional<String> = normal.defineString("advertising_id")

    val fcmToken: PrefOptional<String> = normal.defineString("fcm_token")
}
