/*
 * Builds the version migrator from the installed version code and the last migrated code stored in
 * device preferences. Its only migration step is a cookie-clearing task.
 */
package app.version.di

import android.content.Context
import app.chat.ui.DebugErrorHandler
import app.pref.DevicePref
import app.migration.runner.Migrator
import app.migration.cleanup.ClearCookiesTask
import dagger.Lazy

class VersionMigrationModule {

    fun provideVersionMigrator(
        context: Context,
        logErrorFunctions: DebugErrorHandler,
        devicePref: Lazy<DevicePref>
    ): Migrator {
        // Flag 0 requests no extra package information, and only the version code is read from the
        // result.
        val versionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        // devicePref.get() runs here, when the migrator is built, so the stored migrated code is
        // read immediately rather than later.
        return Migrator(
            context,
            logErrorFunctions,
            versionCode,
            devicePref.get().migratedCode,
            listOf(
                ClearCookiesTask(logErrorFunctions)
            )
        )
    }
}
