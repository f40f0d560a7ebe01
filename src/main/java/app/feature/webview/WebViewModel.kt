/*
 * Holds the web screen's state in relays: the page URL, which starts at the owner preference page,
 * the loading status, an optional callback URI and the path of the camera capture file.
 * issueFileUri creates a cache file, stores its path and hands out a FileProvider content Uri for
 * it. getImageFileUriForCamera later reads that stored path and rebuilds the Uri, so it yields a
 * value only after issueFileUri has run. getValidHeader and getValidUrl each read their source
 * once and emit a single value. The lateinit dependencies are filled by onInject and must not be
 * read before it runs.
 */
package app.feature.webview

import android.net.Uri
import androidx.core.content.FileProvider
import app.di.OwnerComponent
import app.bundle.ContextSupplier
import app.chat.ui.ToastErrorHandler as DialogErrorFunctions
import app.chat.ui.DebugErrorHandler as LogErrorFunctions
import app.errors.ErrorHandler as ErrorFunctions
import app.errors.asOptional
import app.logging.CacheDirectories
import app.logging.logDebug
import app.permissions.Save
import app.pref.AccountPref
import app.pref.di.Prefs
import app.relay.StateRelay
import app.rx.operators.throwIf
import app.timeformat.elapsedNanos
import app.webview.ui.WebUrls
import dagger.Lazy
import io.reactivex.Single
import java.io.File
import kr.mellevo.lib.common.Optional
import kr.mellevo.pairing.owner.common.view.model.BaseViewModel
import kr.mellevo.pairing.owner.feature.webview.WebViewClient

class WebViewModel : BaseViewModel() {

    /**
     * Set by onInject; reading any of these lateinit fields earlier throws
     * UninitializedPropertyAccessException, and each Lazy creates its value only on the first
     * get().
     */
    lateinit var prefs: Lazy<Prefs>
    lateinit var accountPref: Lazy<AccountPref>
    lateinit var api2ErrorFunctions: ErrorFunctions
    lateinit var dialogErrorFunctions: DialogErrorFunctions
    lateinit var logErrorFunctions: LogErrorFunctions

    @Save
    val url: StateRelay<String> = StateRelay.create(WebUrls.OWNER_SETTING_URL)
    val loading: StateRelay<WebViewClient.LoadingStatus> = StateRelay.create(WebViewClient.LoadingStatus(false))
    @Save
    val callbackUri: StateRelay<Optional<String>> = StateRelay.create(Optional.none())
    @Save
    val imageFilePathForCamera: StateRelay<Optional<String>> = StateRelay.create(Optional.none())

    //region Public methods

    fun issueFileUri(): Uri {
        // The elapsed-nanos value is used as the file name, so repeated captures get distinct
        // files in the captured_image cache directory.
        val photoFile = CacheDirectories.getFile(appContext, CACHE_IMAGE_DIRECTORY_NAME, Long.elapsedNanos().toString())
        "file=${photoFile.absolutePath}".logDebug(this)
        val photoUri = FileProvider.getUriForFile(appContext, FILE_PROVIDER_AUTHORITY, photoFile)
        "photoUri=$photoUri".logDebug(this)
        // The absolute path is stored instead of the Uri so the same Uri can be rebuilt later;
        // each call replaces the previously stored path.
        imageFilePathForCamera.onNext(photoFile.absolutePath.asOptional())
        return photoUri
    }

    /**
     * first() takes the relay's current value once, so if issueFileUri never ran the result is an
     * empty Optional.
     */
    fun getImageFileUriForCamera(): Single<Optional<Uri>> {
        return imageFilePathForCamera
                .first()
                .map { option -> option.map { convertFileUri(File(it)) } }
    }

    /**
     * A cached token "abc" becomes {"Authorization": "Bearer abc"}; with no token the map is
     * empty, so callers send no authorization header.
     */
    fun getValidHeader(): Single<Map<String, String>> {
        return accountPref.get()
                .authTokenCache
                .get()
                .map { option ->
                    option.map { mapOf(WebUrls.HEADER_AUTHORIZATION_KEY to WebUrls.HEADER_AUTHORIZATION_PREFIX + it) }
                }
                .map { it.getOrElse(emptyMap()) }
    }

    /**
     * Reads the current URL once; the isEmpty predicate given to throwIf marks the empty string as
     * the rejected case.
     */
    fun getValidUrl(): Single<String> {
        return url
                .first()
                .throwIf { it.isEmpty() }
    }

    //endregion

    private fun convertFileUri(file: File): Uri {
        // Uses the same authority as issueFileUri, so a rebuilt Uri matches the one given to the
        // camera.
        return FileProvider.getUriForFile(appContext, FILE_PROVIDER_AUTHORITY, file)
    }

    /**
     * Builds a subcomponent with an ErrorFunctionsModule over the context supplier, then fills
     * this view model's lateinit fields.
     */
    override fun onInject(appComponent: OwnerComponent, contextSupplier: ContextSupplier) {
        appComponent
                .plus(ErrorFunctionsModule(contextSupplier))
                .inject(this)
    }

    companion object {
        /**
         * FileProvider.getUriForFile accepts only an authority that matches a provider declared in
         * the app manifest.
         */
        private const val FILE_PROVIDER_AUTHORITY = "kr.mellevo.pairing.owner.fileprovider"
        private const val CACHE_IMAGE_DIRECTORY_NAME = "captured_image"
    }

}
