/*
 * Keeps the web view screen's state in StateRelays, three of them marked @Save, and derives
 * Singles for loading a page: the url, the auth header and the camera file uri. onInject fills the
 * four lateinit fields through a subcomponent built with ErrorFunctionsModule, so they cannot be
 * read before then. accountPref is a dagger Lazy, so the AccountPref is first obtained when
 * validHeader is read.
 */
package app.webview.ui

import android.net.Uri
import androidx.core.content.FileProvider
import app.bundle.ContextSupplier
import app.chat.ui.DebugErrorHandler
import app.chat.ui.ToastErrorHandler
import app.di.OwnerComponent
import app.error.handling.ErrorHandler
import app.errors.asOptional
import app.logging.CacheDirectories
import app.permissions.Save
import app.pref.AccountPref
import app.relay.StateRelay
import app.rx.operators.throwIf
import app.timeformat.elapsedNanos
import dagger.Lazy
import io.reactivex.Single
import java.io.File
import kr.mellevo.lib.common.Optional
import kr.mellevo.pairing.owner.common.view.model.BaseViewModel
import kr.mellevo.pairing.owner.feature.webview.WebViewClient

/**
 * State of WebViewActivity: the page url from the start args, the loading status, the pending
 * callback and the file used for a camera capture.
 */
class WebViewViewModel : BaseViewModel() {
    lateinit var accountPref: Lazy<AccountPref>
    lateinit var api2ErrorFunctions: ErrorHandler
    lateinit var dialogErrorFunctions: ToastErrorHandler
    lateinit var logErrorFunctions: DebugErrorHandler

    /**
     * Starts empty, which validUrl treats as no url.
     */
    @Save
    val url: StateRelay<String> = StateRelay.create("")

    val loading: StateRelay<WebViewClient.LoadingStatus> = StateRelay.create(WebViewClient.LoadingStatus(false))

    @Save
    val callbackUri: StateRelay<Optional<String>> = StateRelay.create(Optional.none())

    @Save
    val imageFilePathForCamera: StateRelay<Optional<String>> = StateRelay.create(Optional.none())

    /**
     * A new file in the captured_image cache directory for each capture; its path is kept so the
     * uri can be rebuilt when the camera returns.
     */
    fun issueFileUri(): Uri {
        val photoFile = CacheDirectories.getFile(appContext, CACHE_IMAGE_DIRECTORY_NAME, Long.elapsedNanos().toString())
        imageFilePathForCamera.onNext(photoFile.absolutePath.asOptional())
        // getUriForFile throws IllegalArgumentException if the file lies outside the paths
        // configured for this authority.
        return FileProvider.getUriForFile(appContext, FILE_PROVIDER_AUTHORITY, photoFile)
    }

    /**
     * Reads the kept path once. An empty Optional stays empty; otherwise the uri is rebuilt from
     * the path without checking that the file exists.
     */
    val imageFileUriForCamera: Single<Optional<Uri>>
        get() = imageFilePathForCamera
            .first()
            .map { option -> option.map { FileProvider.getUriForFile(appContext, FILE_PROVIDER_AUTHORITY, File(it)) } }

    /**
     * The Authorization header from the cached token, or no header without one.
     */
    val validHeader: Single<Map<String, String>>
        get() = accountPref.get()
            .authTokenCache
            .get()
            .map { option ->
                option.map { mapOf(WebUrls.HEADER_AUTHORIZATION_KEY to WebUrls.HEADER_AUTHORIZATION_PREFIX + it) }
            }
            .map { it.getOrElse(emptyMap()) }

    /**
     * first() emits at once because url always holds a value; the empty initial string is what the
     * throwIf predicate rejects.
     */
    val validUrl: Single<String>
        get() = url
            .first()
            .throwIf { it.isEmpty() }

    /**
     * Injection goes through a subcomponent that adds this screen's context via
     * ErrorFunctionsModule.
     */
    override fun onInject(appComponent: OwnerComponent, contextSupplier: ContextSupplier) {
        appComponent
            .plus(ErrorFunctionsModule(contextSupplier))
            .inject(this)
    }

    companion object {
        /**
         * Must match the authority declared for the app's FileProvider, or getUriForFile fails.
         */
        private const val FILE_PROVIDER_AUTHORITY = "kr.mellevo.pairing.owner.fileprovider"
        private const val CACHE_IMAGE_DIRECTORY_NAME = "captured_image"
    }
}
