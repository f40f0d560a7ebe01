/*
 * Defines a light migration step that deletes two cache directories and clears the Lottie
 * composition cache. Its target version is the installed package's versionCode, read from
 * PackageManager when the task is constructed. execute wraps the cleanup in a Single that emits
 * Irrelevant once the deletions have been started.
 */
package app.migration.cleanup

import android.content.Context
import app.chat.ui.DebugErrorHandler as LogErrorFunctions
import app.errors.Irrelevant
import app.lifecycle.autodispose.untilProcess
import app.logging.CacheDirectories
import app.logging.deleteSingle
import app.migration.step.Migration
import app.migration.step.MigrationWeight
import app.rx.subscribe.subscribeBy
import com.airbnb.lottie.LottieCompositionFactory
import io.reactivex.Single

class ClearCacheTask(
    private val appContext: Context,
    val logErrorFunctions: LogErrorFunctions
) : Migration(
    toVersion = appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionCode,
    weight = MigrationWeight.LIGHT
) {

    override fun execute(): Single<Irrelevant> {
        return Single.fromCallable {
            removeCacheFiles()
            Irrelevant
        }
    }

    /**
     * Each directory deletion is subscribed here and not awaited, so execute can emit before the
     * files are gone. A deletion error only reaches logErrorFunctions and never fails the step.
     */
    private fun removeCacheFiles() {
        CacheDirectories.getDir(appContext, "download_temp")
            .deleteSingle()
            .untilProcess()
            .subscribeBy(onError = logErrorFunctions.onError)

        CacheDirectories.getDir(appContext, "captured_image")
            .deleteSingle()
            .untilProcess()
            .subscribeBy(onError = logErrorFunctions.onError)

        LottieCompositionFactory.clearCache(appContext)
    }
}
