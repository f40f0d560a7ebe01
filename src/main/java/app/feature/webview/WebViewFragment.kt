/*
 * Hosts a web page in a WebView and connects it to native features: image upload from camera or
 * gallery, JavaScript alert and confirm dialogs, web permission prompts, and reloads on refresh.
 * When the page opens a file input, FileChooserChromeClient stores the page's callback in
 * imageFilePathCallback and requests a runtime permission. onRequestPermissionsResult then starts
 * a gallery or camera activity, and onActivityResult returns the outcome to that callback. Each
 * handled path answers the callback once and then clears it. Reactive chains built in
 * onViewCreated route view model and client signals to progress, loading and URL loading for the
 * fragment's lifecycle, while onResume runs a pending JavaScript callback.
 */
package app.feature.webview

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ArrayAdapter
import androidx.annotation.StringRes
import app.bundle.isPermissionGranted as isPermissionGrantedVararg
import app.chat.ui.DebugErrorHandler
import app.chat.ui.ToastErrorHandler
import app.di.OwnerComponent
import app.errors.asOptional
import app.errors.orElse
import app.lifecycle.autodispose.untilLifecycle
import app.logging.BackPressListener
import app.logging.RefreshListener
import app.logging.RefreshReason
import app.logging.logError
import app.permissions.IntentResultCode
import app.permissions.StyledAlertDialog
import app.permissions.requestPermissionsCompat
import app.relay.StateRelay
import app.rx.operators.*
import app.rx.subscribe.subscribeBy
import app.timeformat.currentMillis
import app.ui.base.ViewBindingFragment
import app.ui.toastShort
import io.reactivex.rxkotlin.Flowables
import kr.mellevo.lib.common.Optional
import kr.mellevo.pairing.owner.R
import app.request.binding.SettingBinding as FragmentSettingBinding
import kr.mellevo.pairing.owner.feature.webview.WebViewClient

/**
 * Implements back-press and refresh listening so the host can send back navigation into the web
 * history and trigger reloads of the page.
 */
class WebViewFragment : ViewBindingFragment<FragmentSettingBinding>(), BackPressListener, RefreshListener {
    override val bindingFactory: InflateHolder
        get() = InflateHolder { layoutInflater, viewGroup, attachToRoot ->
            FragmentSettingBinding.inflate(layoutInflater, viewGroup, attachToRoot)
        }

    lateinit var viewModel: WebViewModel

    lateinit var webViewClient: WebViewClient

    lateinit var dialogErrorFunctions: ToastErrorHandler

    lateinit var logErrorFunctions: DebugErrorHandler

    /**
     * Pending file-chooser callback from the WebView, set in onShowFileChooser and live until a
     * permission or activity result arrives; every result path calls onReceiveValue and sets it to
     * null, and an empty array tells the page no file was chosen.
     */
    var imageFilePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Time of the latest refresh request; it starts empty so nothing loads until onRefresh emits,
     * and a fresh timestamp makes each request a distinct item for the throttled reload chain.
     */
    private val refreshTriggerTimeMillis: StateRelay<Optional<Long>> = StateRelay.create(Optional.none<Long>())

    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            RequestCodes.PICK_PHOTO -> {
                // A cancelled or failed picker still answers the page with an empty selection so
                // the file input is not left waiting on an unanswered chooser.
                if (resultCode != Activity.RESULT_OK) {
                    imageFilePathCallback?.onReceiveValue(emptyArray())
                    imageFilePathCallback = null
                    return
                }

                // parseResult pulls the chosen URI(s) out of the returned intent; the callback is
                // cleared right after so a later result cannot reuse it.
                imageFilePathCallback?.onReceiveValue(
                    WebChromeClient.FileChooserParams.parseResult(
                        resultCode,
                        data
                    )
                )
                imageFilePathCallback = null
            }

            RequestCodes.TAKE_PHOTO -> {
                if (resultCode != Activity.RESULT_OK) {
                    imageFilePathCallback?.onReceiveValue(emptyArray())
                    imageFilePathCallback = null
                    return
                }

                // The camera's result intent does not carry the file, so the URI is read back from
                // the view model; an empty Optional is filtered out and ends as completion, which
                // answers with an empty array, while an error answers empty in doOnError and is
                // then shown through dialogErrorFunctions.
                viewModel.getImageFileUriForCamera().filter(Optional<Uri>::isDefined)
                    .map(Optional<Uri>::getOrThrow)
                    .doOnError {
                        imageFilePathCallback?.onReceiveValue(emptyArray())
                        imageFilePathCallback = null
                    }
                    .untilLifecycle(fragment)
                    .subscribeBy(onError = dialogErrorFunctions.onError, onComplete = {
                        imageFilePathCallback?.onReceiveValue(emptyArray())
                        imageFilePathCallback = null
                    }, onSuccess = {
                        imageFilePathCallback?.onReceiveValue(arrayOf(it))
                        imageFilePathCallback = null
                    })
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Back presses walk the page history first; returning false only when there is no history
        // lets the host handle the press itself.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return false
    }

    override fun onInject(
        appComponent: OwnerComponent,
        savedInstanceState: Bundle?
    ) {
        // The error-function context is resolved when needed, falling back to appContext when the
        // fragment has no context.
        appComponent
            .plus(ErrorFunctionsModule {
                fragment.context ?: appContext
            })
            .plus(WebViewModule(fragment, savedInstanceState))
            .inject(this)
    }

    override fun onRefresh(refreshReason: RefreshReason) {
        // The refresh reason is not used; every call pushes the current time, so repeated
        // refreshes still count as new values.
        refreshTriggerTimeMillis.onNext(Long.currentMillis().asOptional())
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            RequestCodes.READ_EXTERNAL_STORAGE_PERMISSION -> {
                // A missing context counts as denied, which takes the branch that answers the
                // callback with an empty selection.
                val isGranted = context?.run { isPermissionGrantedVararg(Manifest.permission.READ_EXTERNAL_STORAGE) }.orElse { false }

                if (isGranted) {
                    // With storage access granted, the gallery picker is opened and its result
                    // comes back in onActivityResult under PICK_PHOTO.
                    fragment.requestActivityForResult(
                        Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                        RequestCodes.PICK_PHOTO
                    ).asDefault()
                } else {
                    // Denied: the pending chooser is answered empty and cleared, then a short
                    // toast explains the missing permission.
                    imageFilePathCallback?.onReceiveValue(emptyArray())
                    imageFilePathCallback = null

                    context?.getString(R.string.aos_only_string_unit_permit_external_storage)
                        ?.apply { toastShort() }
                }
            }


            RequestCodes.CAMERA_PERMISSION -> {
                val isGranted = context?.run { isPermissionGrantedVararg(Manifest.permission.CAMERA) }.orElse { false }

                if (isGranted) {
                    // issueFileUri supplies the EXTRA_OUTPUT target for the camera; the TAKE_PHOTO
                    // branch later reads a URI back through getImageFileUriForCamera.
                    fragment.requestActivityForResult(
                        Intent("android.media.action.IMAGE_CAPTURE").putExtra(
                            MediaStore.EXTRA_OUTPUT,
                            viewModel.issueFileUri()
                        ),
                        RequestCodes.TAKE_PHOTO
                    ).asDefault()
                } else {
                    imageFilePathCallback?.onReceiveValue(emptyArray())
                    imageFilePathCallback = null

                    context?.getString(R.string.aos_only_string_unit_permit_camera)
                        ?.apply { toastShort() }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()

        // first() takes only the current pending script once per resume, and empty or blank values
        // are dropped; after the script runs as a javascript: URL the relay is reset to none so
        // the next resume does not run it again.
        viewModel.callbackUri.first()
            .filter(Optional<String>::isDefined)
            .map(Optional<String>::getOrThrow)
            .filter { it.isNotBlank() }
            .subscribeOnIo()
            .observeOnMain()
            .untilLifecycle(fragment)
            .subscribeBy(onError = dialogErrorFunctions.onError, onComplete = {}, onSuccess = {
                binding.webView.loadUrl("javascript:$it")
                viewModel.callbackUri.onNext(Optional.none<String>())
            })
    }

    @SuppressLint("CheckResult", "SetJavaScriptEnabled")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Progress signals from the view model are filtered and mapped, re-subscribed when the
        // stream ends, and given to ProgressVisibilityHandler; HideProgressAction runs when the
        // chain terminates.
        viewModel.signals()
            .filter(ProgressEventFilter)
            .map(ProgressEventMapper)
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .doOnTerminate(HideProgressAction(this))
            .onBackpressureLatest()
            .untilLifecycle(fragment)
            .subscribeBy(onError = dialogErrorFunctions.onError, onNext = ProgressVisibilityHandler(this))

        // Loading state keeps only the latest value under backpressure, so a slow UI sees the most
        // recent state rather than a queue.
        viewModel.loading.flowable()
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .onBackpressureLatest()
            .untilLifecycle(fragment)
            .subscribeBy(onError = dialogErrorFunctions.onError, onNext = LoadingIndicatorHandler(this))

        // This is a static WebView setting, so it applies to every WebView in the process, not
        // just this one.
        WebView.setWebContentsDebuggingEnabled(false)

        val cookieManager = CookieManager.getInstance()

        // Third-party cookies are accepted for this WebView only, so embedded content from other
        // domains can keep its session.
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true)

        binding.webView.webViewClient = webViewClient

        binding.webView.webChromeClient = FileChooserChromeClient()

        with(binding.webView.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            blockNetworkLoads = false
            // Compatibility mode lets the WebView load some HTTP content inside HTTPS pages, as
            // decided by its own rules.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            setGeolocationEnabled(true)
            // Append the app identification to the default user agent
            userAgentString =
                "$userAgentString NaOS/appVersion v1.12.0-72_live-release PlayStore/72"
            // Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
        }

        binding.webView.setDownloadListener(QuickViewDownloadListener(this))

        // Seeds the client's canGoBack relay with the state at view creation, before any page has
        // loaded.
        webViewClient.canGoBack.onNext(binding.webView.canGoBack())

        // Loading events from the web client are subscribed on the IO scheduler and handed to
        // LoadingStatusForwarder.
        webViewClient.loading
            .flowable()
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .subscribeOnIo()
            .onBackpressureLatest()
            .untilLifecycle(fragment)
            .subscribeBy(onError = dialogErrorFunctions.onError, onNext = LoadingStatusForwarder(this))

        // Callback events from the web client are handed to CallbackUriForwarder, and errors are
        // logged and the chain resumes instead of ending.
        webViewClient.callback
            .flowable()
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .subscribeOnIo()
            .onBackpressureLatest()
            .untilLifecycle(fragment)
            .subscribeBy(
                onError = dialogErrorFunctions.onError,
                onNext = CallbackUriForwarder(this)
            )

        // Refresh timestamps are throttled to at most one per 1500 ms, keeping the latest:
        // requests at 0, 200 and 900 ms give one load at 0 and one more for the 900 ms request
        // once the window closes; each passes through ValidUrlLoader, and RedirectLoader receives
        // its result.
        refreshTriggerTimeMillis
            .flowable()
            .filter(Optional<Long>::isDefined)
            .map(Optional<Long>::getOrThrow)
            .throttleLatestMillis(REFRESH_THROTTLE_MILLIS)
            .flatMapSingle(ValidUrlLoader(this))
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .untilLifecycle(fragment)
            .subscribeBy(onError = dialogErrorFunctions.onError, onNext = RedirectLoader(this))

        // Triggers the first page load once all chains are subscribed, so the emitted timestamp is
        // not missed.
        onRefresh(RefreshReason.REVEAL)
    }

    companion object {
        /**
         * Window for the refresh throttle in onViewCreated.
         */
        const val REFRESH_THROTTLE_MILLIS = 1500L
    }

    /**
     * Each next() call hands out a new code, so the four permission and activity requests are told
     * apart in the result callbacks.
     */
    object RequestCodes : IntentResultCode() {
        val READ_EXTERNAL_STORAGE_PERMISSION = next()

        val CAMERA_PERMISSION = next()

        val PICK_PHOTO = next()

        val TAKE_PHOTO = next()
    }

    /**
     * Declaration order sets the order of entries in the image-source dialog.
     */
    enum class ImageSource(@StringRes val stringId: Int) {
        CAMERA(R.string.profile_take_photo),
        ALBUM(R.string.profile_choose_gallery)
    }

    inner class FileChooserChromeClient : WebChromeClient() {
        @SuppressLint("CheckResult")
        fun showImageSourceDialog(context: Context?) {
            // Returns without showing a dialog when there is no context.
            context ?: return

            val adapter = ArrayAdapter<String>(context, android.R.layout.simple_list_item_1).apply {
                ImageSource.values().forEach {
                    add(context.getString(it.stringId))
                }
            }

            StyledAlertDialog(context, R.style.MellevoAlertDialogTheme)
                .setTitle(getString(R.string.webview_bottom_sheet_title_picture))
                .setAdapter(adapter) { _, which ->
                    when (adapter.getItem(which)) {
                        // The tapped entry is matched by comparing its displayed text with each
                        // source's string, so both sides must use the same string resources.
                        context.getString(ImageSource.CAMERA.stringId) -> fragment.requestPermissionsCompat(
                            arrayOf(Manifest.permission.CAMERA),
                            RequestCodes.CAMERA_PERMISSION
                        )

                        context.getString(ImageSource.ALBUM.stringId) -> fragment.requestPermissionsCompat(
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                            RequestCodes.READ_EXTERNAL_STORAGE_PERMISSION
                        )

                        else -> {
                            // Any unmatched entry answers the page with an empty selection.
                            imageFilePathCallback?.onReceiveValue(emptyArray())
                            imageFilePathCallback = null
                        }
                    }
                }
                .setOnCancelListener {
                    // Dismissing the dialog counts as choosing nothing, so the pending callback is
                    // answered empty.
                    imageFilePathCallback?.onReceiveValue(emptyArray())
                    imageFilePathCallback = null
                }
                .show()
        }

        override fun onJsAlert(
            view: WebView?,
            url: String?,
            message: String?,
            result: JsResult?
        ): Boolean {
            // Returning true tells the WebView the app shows the alert itself; both the button and
            // cancelling call confirm, since an alert has only one outcome.
            return try {
                context?.let {
                    StyledAlertDialog(it, R.style.PairingAlertDialogTheme)
                        .setMessage(message)
                        .setPositiveButton(R.string.confirm) { _, _ -> result?.confirm() }
                        .setOnCancelListener { result?.confirm() }
                        .show()
                }
                true
            } catch (e: Exception) {
                e.logError(this)
                false
            }
        }

        /**
         * A confirm maps the positive button to confirm and both the negative button and
         * back-cancel to cancel, so the page's confirm() returns false unless the user agrees.
         */
        override fun onJsConfirm(
            view: WebView?,
            url: String?,
            message: String?,
            result: JsResult?
        ): Boolean {
            return try {
                context?.let {
                    StyledAlertDialog(it, R.style.PairingAlertDialogTheme).setMessage(message)
                        .setPositiveButton(R.string.confirm) { _, _ -> result?.confirm() }
                        .setNegativeButton(R.string.cancel) { _, _ -> result?.cancel() }
                        .setOnCancelListener { result?.cancel() }
                        .show()
                }
                true
            } catch (e: Exception) {
                e.logError(this)
                false
            }
        }

        /**
         * A null request is ignored; with no context it is denied at once, otherwise the user sees
         * the origin and each requested resource on its own line, and agreeing grants all of them.
         */
        override fun onPermissionRequest(request: PermissionRequest?) {
            request ?: return
            val dialogContext = context
            if (dialogContext == null) {
                request.deny()
                return
            }
            StyledAlertDialog(dialogContext, R.style.PairingAlertDialogTheme)
                .setMessage("${request.origin}\n${request.resources.joinToString("\n")}")
                .setPositiveButton(R.string.confirm) { _, _ -> request.grant(request.resources) }
                .setNegativeButton(R.string.cancel) { _, _ -> request.deny() }
                .setOnCancelListener { request.deny() }
                .show()
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            // The callback is stored before any branch runs, because every later path answers it
            // through this field.
            this@WebViewFragment.imageFilePathCallback = filePathCallback

            fileChooserParams?.apply {
                acceptTypes.any { "image/*" == it }.takeIf { it }?.also {
                    return when {
                        isCaptureEnabled -> {
                            fragment.requestPermissionsCompat(
                                arrayOf(Manifest.permission.CAMERA),
                                RequestCodes.CAMERA_PERMISSION
                            )
                            true
                        }

                        else -> {
                            fragment.requestPermissionsCompat(
                                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                                RequestCodes.READ_EXTERNAL_STORAGE_PERMISSION
                            )
                            true
                        }
                    }
                }
            }

            // Any other file input, or missing params, lets the user pick camera or gallery;
            // returning true means the chooser is handled here.
            showImageSourceDialog(context)
            return true
        }
    }
}
