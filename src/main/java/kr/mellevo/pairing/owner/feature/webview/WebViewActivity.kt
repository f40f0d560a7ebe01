/*
 * Hosts a single web page in a WebView and connects it to native toolbar buttons, dialogs,
 * permissions and the camera or gallery. The start URL arrives in the launch intent and reaches
 * the view model through the injection callback. Reactive chains then feed toolbar clicks, loading
 * state, back-navigation state and page events from the view model and the injected client into
 * small handler objects. Page file inputs go through one pending callback field, which the
 * chooser, permission and activity-result paths each settle once and then clear. JavaScript
 * dialogs and page permission requests are shown as styled native dialogs.
 */
package kr.mellevo.pairing.owner.feature.webview

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.inputmethod.EditorInfo
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ArrayAdapter

import androidx.annotation.StringRes
import androidx.drawerlayout.widget.DrawerLayout

import app.binding.throttleUi
import app.bundle.isPermissionGranted as isPermissionGrantedVararg
import app.chat.ui.DebugErrorHandler
import app.chat.ui.ToastErrorHandler
import app.di.OwnerComponent
import app.errors.ErrorHandler
import app.errors.isNotEmpty
import app.errors.plus
import app.lifecycle.autodispose.untilLifecycle
import app.logging.logError
import app.permissions.IntentResultCode
import app.permissions.StartIntentKeys
import app.permissions.StyledAlertDialog
import app.permissions.requestPermissionsCompat
import app.rx.operators.catchErrorFunctions
import app.rx.operators.observeOnMain
import app.rx.operators.onCatchResumeNext
import app.rx.operators.subscribeOnIo
import app.rx.operators.whenEnd
import app.rx.subscribe.subscribeBy
import app.rx.view.clicks
import app.rx.widget.editorActions
import app.ui.base.ViewBindingActivity
import app.ui.toastIfBlockedRequestPermissionRationale
import app.ui.widget.navigationClicks
import app.webview.ui.AlarmPageNavHandler
import app.webview.ui.BackIconResolver
import app.webview.ui.BackPressHandler
import app.webview.ui.CallbackUriHandler
import app.webview.ui.CancelGuideNavHandler
import app.webview.ui.CsNavHandler
import app.webview.ui.DownloadStartListener
import app.webview.ui.ErrorFunctionsModule
import app.webview.ui.FinishOnErrorHandler
import app.webview.ui.FinishOnEventHandler
import app.webview.ui.HideProgressAction
import app.webview.ui.InsuranceFaqNavHandler
import app.webview.ui.LoadingStatusHandler
import app.webview.ui.LoadingStatusHandler2
import app.webview.ui.ProgressEventCaster
import app.webview.ui.ProgressEventFilter
import app.webview.ui.ProgressVisibilityHandler
import app.webview.ui.RedirectLoadHandler
import app.webview.ui.ToolbarIconHandler
import app.webview.ui.UrlEditSubmitHandler
import app.webview.ui.WebViewModule
import app.webview.ui.WebViewViewModel

import com.squareup.moshi.JsonClass

import io.reactivex.BackpressureStrategy
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.Singles

import javax.inject.Inject

import kotlin.reflect.jvm.jvmName

import kr.mellevo.lib.common.Optional
import kr.mellevo.pairing.owner.R
import app.request.binding.WebViewDrawerBinding

class WebViewActivity : ViewBindingActivity<WebViewDrawerBinding>() {

    /**
     * Launch arguments carried in the intent; onProvide reads them back by class name, so the
     * class and its fields have to stay compatible with the generated Moshi adapter.
     */
    @JsonClass(generateAdapter = true)
    data class StartArgs(val url: String) : StartIntentKeys() {
        /**
         * An empty URL fails here with IllegalArgumentException during construction. A URL made
         * only of spaces passes this check but is rejected later by the blank check in onProvide.
         */
        init { require(url.isNotEmpty()) { "url is empty. StartArgs.init()" } }

        companion object
    }

    /**
     * Each entry's string resource is both the row label in the chooser dialog and the value that
     * dialog matches the tapped row against.
     */
    enum class PhotoSource(@StringRes val stringId: Int) {
        CAMERA(R.string.profile_take_photo),
        ALBUM(R.string.profile_choose_gallery),
    }

    /**
     * The four codes are taken from next() in declaration order. The permission codes route
     * results to onRequestPermissionsResult, and the photo codes route them to onActivityResult.
     */
    object RequestCodes : IntentResultCode() {
        val READ_EXTERNAL_STORAGE_PERMISSION = next()
        val CAMERA_PERMISSION = next()
        val PICK_PHOTO = next()
        val TAKE_PHOTO = next()
    }

    /**
     * Used as the final onError of every subscription, and as the catch handler for the click and
     * editor-action streams.
     */
    @Inject
    lateinit var dialogErrorFunctions: ToastErrorHandler

    /**
     * Catch handler for the view-model and web-client streams; those errors are not routed through
     * dialogErrorFunctions at the catch stage.
     */
    @Inject
    lateinit var logErrorFunctions: DebugErrorHandler

    /**
     * The same instance is installed on the WebView below. Its canGoBack, loading, callback and
     * finish streams drive the toolbar icon, the loading handler, the callback handler and closing
     * the screen.
     */
    @Inject
    lateinit var webViewClient: WebViewClient

    @Inject
    lateinit var viewModel: WebViewViewModel

    /**
     * The page's pending file-input callback. Every path that ends a file choice passes a result
     * (an empty array when nothing was chosen) and then sets this to null, so a second delivery
     * does nothing.
     */
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    override val bindingFactory = InflateHolder(WebViewDrawerBinding::inflate)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps the drawer from being swiped open. Each chain below has the same shape: errors go
        // to the given handler and the stream resumes, repeatWhen resubscribes as
        // Flowables.whenEnd decides, and untilLifecycle ends the subscription with the activity.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // 주소 설정 위젯
        binding.urlEditText.editorActions().toFlowable(BackpressureStrategy.LATEST)
            .filter { it == EditorInfo.IME_ACTION_SEARCH }
            .catchErrorFunctions(errorFunctions = dialogErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .observeOnMain()
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(
                dialogErrorFunctions.onError,
                onNext = UrlEditSubmitHandler(this)
            )

        // FAQ 위젯
        binding.btnFaq.clicks().throttleUi()
            .catchErrorFunctions(errorFunctions = dialogErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .observeOnMain()
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(
                dialogErrorFunctions.onError,
                onNext = InsuranceFaqNavHandler(this)
            )

        // 알림/공지사항 위젯
        binding.btnNotification.clicks().throttleUi()
            .catchErrorFunctions(errorFunctions = dialogErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .observeOnMain()
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(
                dialogErrorFunctions.onError,
                onNext = AlarmPageNavHandler(this)
            )

        // 고객센터 위젯
        binding.btnCs.clicks().throttleUi()
            .catchErrorFunctions(errorFunctions = dialogErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .observeOnMain()
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(
                dialogErrorFunctions.onError,
                onNext = CsNavHandler(this)
            )

        // 이용약관 및 개인정보 처리방침 위젯
        binding.btnRegulation.clicks().throttleUi()
            .catchErrorFunctions(errorFunctions = dialogErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .observeOnMain()
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(
                dialogErrorFunctions.onError,
                onNext = CancelGuideNavHandler(this)
            )

        // 로딩 여부
        viewModel.loading.flowable()
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .subscribeOnIo()
            .observeOnMain()
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(dialogErrorFunctions.onError, onNext = LoadingStatusHandler(this))

        // 웹뷰 로딩 프로그레스 설정
        viewModel.signals().filter(ProgressEventFilter).map(ProgressEventCaster)
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .observeOnMain()
            .doOnTerminate(HideProgressAction(this))
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(
                dialogErrorFunctions.onError,
                onNext = ProgressVisibilityHandler(this)
            )

        // 뒤로가기 위젯
        binding.toolbar.navigationClicks()
            .throttleUi()
            .catchErrorFunctions(errorFunctions = dialogErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .observeOnMain()
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(
                dialogErrorFunctions.onError,
                onNext = BackPressHandler(this)
            )

        // Turns each back-availability value into an icon choice through BackIconResolver, so the
        // toolbar icon follows the WebView's history.
        webViewClient.canGoBack.flowable()
            .map(BackIconResolver)
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .subscribeOnIo()
            .observeOnMain()
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(
                dialogErrorFunctions.onError,
                onNext = ToolbarIconHandler(this)
            )

        // This is a static WebView setting, so remote DevTools inspection is turned off for every
        // WebView in the process, not only this one.
        WebView.setWebContentsDebuggingEnabled(false)

        // Lets the page set and send cookies for other domains inside this WebView.
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)

        // The client and chrome client are installed before any URL is loaded, so the first
        // navigation already passes through their callbacks.
        binding.webView.apply {
            webViewClient = this@WebViewActivity.webViewClient
            webChromeClient = ChromeClient()

            // JavaScript and DOM storage are on because the page scripts call back into the app
            // and use web storage. Mixed-content compatibility mode lets some insecure
            // subresources load on secure pages.
            with(settings) {
                javaScriptEnabled = true
                domStorageEnabled = true
                cacheMode = WebSettings.LOAD_DEFAULT
                blockNetworkLoads = false
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                setGeolocationEnabled(true)
                // The server receives the default agent string followed by the app's own
                // identifying token.
                userAgentString = "$userAgentString NaOS/appVersion v1.12.0-72_live-release PlayStore/72"

                // 웹 페이지 확대/축소
                setSupportZoom(true)        // 확대/축소 허용 여부
                builtInZoomControls = true  // 내장 확대/축소 사용 여부
                displayZoomControls = false // 화면 확대/축소 아이콘 표시 여부 (default = true)
            }

            // Downloads the page starts are handed to DownloadStartListener instead of being
            // ignored by the WebView.
            setDownloadListener(DownloadStartListener(this@WebViewActivity))
        }

        // Seeds the back-icon stream with the starting history state (false before any load). The
        // subscriber above already exists, so the icon is set before the first navigation
        // callback.
        webViewClient.canGoBack.onNext(binding.webView.canGoBack())

        // 데이터 로딩 결과
        webViewClient.loading
            .flowable()
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .subscribeOnIo()
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(
                dialogErrorFunctions.onError,
                onNext = LoadingStatusHandler2(this)
            )

        // 웹뷰 콜백
        webViewClient.callback
            .flowable()
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .subscribeOnIo()
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(
                dialogErrorFunctions.onError,
                onNext = CallbackUriHandler(this)
            )

        // 웹뷰 로딩
        Singles.zip(viewModel.validUrl, viewModel.validHeader)
            .subscribeOnIo()
            .observeOnMain()
            .untilLifecycle(activity)
            .subscribeBy(
                (ErrorHandler.fromOnError(coreFunction = FinishOnErrorHandler(this)) + dialogErrorFunctions).onError,
                RedirectLoadHandler(this)
            )

        // 웹뷰 Event
        webViewClient.finish
            .flowable()
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .subscribeOnIo()
            .observeOnMain()
            .take(1)
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(
                dialogErrorFunctions.onError,
                onNext = FinishOnEventHandler(this)
            )
    }

    override fun onResume() {
        super.onResume()
        viewModel.callbackUri
            .first()
            .filter(Optional<String>::isDefined)
            .map(Optional<String>::getOrThrow)
            .filter { it.isNotBlank() }
            .subscribeOnIo()
            .observeOnMain()
            .untilLifecycle(activity)
            .subscribeBy(dialogErrorFunctions.onError, {}) {
                // A javascript: URL runs the text as script in the current page. For example, a
                // stored value of "done()" becomes loadUrl("javascript:done()").
                binding.webView.loadUrl("javascript:$it")

                // 웹뷰 JS 실행 후 초기화
                viewModel.callbackUri.onNext(Optional.none())
            }
    }

    /**
     * The WebViewModule callback passes the provided WebViewViewModel to onProvide, so the start
     * URL is pushed into the view model as soon as it is created. A provided object that is not a
     * WebViewViewModel is ignored.
     */
    override fun onInject(appComponent: OwnerComponent, savedInstanceState: Bundle?) {
        appComponent
            .plus(
                ErrorFunctionsModule { activity }
            )
            .plus(
                WebViewModule(activity, savedInstanceState) { provided ->
                    (provided as? WebViewViewModel)?.let { onProvide(it) }
                }
            )
            .inject(this)
    }

    // 시작 인자로 받은 URL을 뷰모델에 전달하고, 실패하면 화면을 닫는다
    private fun onProvide(viewModel: WebViewViewModel) {
        // The extraction key is the class's qualified name plus "<start-intent-args>", with
        // jvmName as a fallback when there is no qualified name. A null result fails the !! and a
        // wrong type fails the cast, and both are caught below.
        try {
            val startArgsClass = StartArgs::class
            val args = activity.intentExtractor.extractStartIntent(
                activity.intent,
                (startArgsClass.qualifiedName ?: startArgsClass.jvmName) + "<start-intent-args>",
                startArgsClass
            )!! as StartArgs

            // Also catches URLs made only of whitespace, which the StartArgs init block lets
            // through.
            require(args.url.isNotBlank()) {
                "url is empty. WebViewViewModel.onProvide()"
            }

            viewModel.url.onNext(args.url)
        } catch (e: Exception) {
            // Any failure is logged through the view model's own error functions and the screen
            // closes, because without a URL there is nothing to show.
            viewModel.logErrorFunctions.onError(e)
            activity.finish()
        }
    }

    /**
     * Back goes through the page history first and only leaves the screen when the history is
     * empty. For example, after two in-page navigations the first two presses go back inside the
     * page and the third finishes the activity.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }

        // The finishing check runs after super, because only then is it known whether this press
        // is closing the screen, and only then is the closing transition applied.
        if (activity.isFinishing) {
            activity.overrideSceneClosingTransition()
        }
    }

    /**
     * Continues the file-input flow begun by ChromeClient. If the permission was granted, the
     * matching picker or camera intent is launched. If it was denied, the page gets an empty
     * result, the callback is cleared, and the toast helper handles the case where the permission
     * prompt is blocked.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == RequestCodes.READ_EXTERNAL_STORAGE_PERMISSION) {
            if (context.isPermissionGrantedVararg(READ_EXTERNAL_STORAGE)) {
                activity.requestActivityForResult(
                    Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                    RequestCodes.PICK_PHOTO
                ).asDefault()
            } else {
                fileChooserCallback?.onReceiveValue(emptyArray())
                fileChooserCallback = null
                activity.toastIfBlockedRequestPermissionRationale(READ_EXTERNAL_STORAGE, R.string.aos_only_string_unit_permit_external_storage)
            }
        } else if (requestCode == RequestCodes.CAMERA_PERMISSION) {
            if (context.isPermissionGrantedVararg(CAMERA)) {
                activity.requestActivityForResult(
                    Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                        // The camera writes the photo to the URI the view model issues here.
                        // TAKE_PHOTO later reads that location back through imageFileUriForCamera,
                        // because the capture result itself carries no image.
                        putExtra(MediaStore.EXTRA_OUTPUT, viewModel.issueFileUri())
                    },
                    RequestCodes.TAKE_PHOTO
                ).asDefault()
            } else {
                fileChooserCallback?.onReceiveValue(emptyArray())
                fileChooserCallback = null
                activity.toastIfBlockedRequestPermissionRationale(CAMERA, R.string.aos_only_string_unit_permit_camera)
            }
        }
    }

    /**
     * Finishes the picker or camera step and settles fileChooserCallback exactly once. Any result
     * other than RESULT_OK, including a user cancel, sends an empty array.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            RequestCodes.PICK_PHOTO -> {
                if (resultCode == Activity.RESULT_OK) {
                    // parseResult takes the picked image URI out of the returned intent in the
                    // form the WebView callback expects.
                    fileChooserCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
                } else {
                    fileChooserCallback?.onReceiveValue(emptyArray())
                }
                fileChooserCallback = null
            }
            RequestCodes.TAKE_PHOTO -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A defined URI is sent to the page as a one-element array. The error and
                    // no-value branches send an empty array instead. Each branch clears the
                    // callback, so whichever runs first is the only one that reaches the page.
                    viewModel.imageFileUriForCamera
                        .filter { it.isDefined }
                        .map(Optional<Uri>::getOrThrow)
                        .doOnError {
                            fileChooserCallback?.onReceiveValue(emptyArray())
                            fileChooserCallback = null
                        }
                        .untilLifecycle(activity)
                        .subscribeBy(dialogErrorFunctions.onError, {
                            fileChooserCallback?.onReceiveValue(emptyArray())
                            fileChooserCallback = null
                        }) {
                            fileChooserCallback?.onReceiveValue(arrayOf(it))
                            fileChooserCallback = null
                        }
                } else {
                    fileChooserCallback?.onReceiveValue(emptyArray())
                    fileChooserCallback = null
                }
            }
        }
    }

    /**
     * An inner class, so it can read and clear the activity's fileChooserCallback and use the
     * activity for dialogs and permission requests.
     */
    inner class ChromeClient : WebChromeClient() {
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: WebChromeClient.FileChooserParams?,
        ): Boolean {
            fileChooserCallback = filePathCallback

            if (fileChooserParams != null) {
                if (fileChooserParams.acceptTypes.any { it == "image/*" }) {
                    if (fileChooserParams.isCaptureEnabled) {
                        requestCameraPermission()
                    } else {
                        requestGalleryPermission()
                    }
                } else {
                    showChooserDialog()
                }
            } else {
                showChooserDialog()
            }

            return true
        }

        /**
         * Both rows map back to a PhotoSource by comparing the tapped row's text with the resource
         * strings. The else branch and a cancel both end the choice with an empty array, so the
         * page's file input does not stay waiting.
         */
        private fun showChooserDialog() {
            val adapter = ArrayAdapter<String>(context, android.R.layout.simple_list_item_1).apply {
                add(context.getString(PhotoSource.CAMERA.stringId))
                add(context.getString(PhotoSource.ALBUM.stringId))
            }

            StyledAlertDialog(context, R.style.PairingAlertDialogTheme)
                .setTitle(getString(R.string.webview_bottom_sheet_title_picture))
                .setAdapter(adapter) { _, which ->
                    when (adapter.getItem(which)) {
                        context.getString(PhotoSource.CAMERA.stringId) -> requestCameraPermission()
                        context.getString(PhotoSource.ALBUM.stringId) -> requestGalleryPermission()
                        else -> {
                            fileChooserCallback?.onReceiveValue(emptyArray())
                            fileChooserCallback = null
                        }
                    }
                }.setOnCancelListener {
                    fileChooserCallback?.onReceiveValue(emptyArray())
                    fileChooserCallback = null
                }.show()
        }

        /**
         * When the page calls window.close(), the whole activity finishes with its scene
         * transition.
         */
        override fun onCloseWindow(window: WebView?) {
            super.onCloseWindow(window)
            activity.finishWithTransition().asScene()
        }

        /**
         * Only the positive button confirms, and a back-press cancel also confirms, because an
         * alert has no negative outcome. If building the dialog throws, false lets the WebView
         * fall back to its default alert handling.
         */
        override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
            return try {
                StyledAlertDialog(context, R.style.PairingAlertDialogTheme)
                    .setMessage(message)
                    .setPositiveButton(R.string.confirm) { _, _ -> result?.confirm() }
                    .setOnCancelListener { result?.confirm() }
                    .show()
                true
            } catch (e: Exception) {
                e.logError(this)
                false
            }
        }

        /**
         * The positive button returns true to the page's confirm(). The negative button and a
         * cancel both return false. As with onJsAlert, an exception returns false and the WebView
         * handles the dialog itself.
         */
        override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
            return try {
                StyledAlertDialog(context, R.style.PairingAlertDialogTheme)
                    .setMessage(message)
                    .setPositiveButton(R.string.confirm) { _, _ -> result?.confirm() }
                    .setNegativeButton(R.string.cancel) { _, _ -> result?.cancel() }
                    .setOnCancelListener { result?.cancel() }
                    .show()
                true
            } catch (e: Exception) {
                e.logError(this)
                false
            }
        }

        /**
         * Only https origins get a native dialog. For example, an http origin or a null request
         * falls to the default implementation, which denies the request. Confirming grants every
         * requested resource at once, with the resource list shown as the message.
         */
        override fun onPermissionRequest(request: PermissionRequest?) {
            if (request != null && request.origin?.scheme.equals("https", ignoreCase = true)) {
                StyledAlertDialog(context, R.style.PairingAlertDialogTheme)
                    .setTitle(request.origin.toString())
                    .setMessage(request.resources.joinToString("\n"))
                    .setPositiveButton(R.string.confirm) { _, _ -> request.grant(request.resources) }
                    .setNegativeButton(R.string.cancel) { _, _ -> request.deny() }
                    .setOnCancelListener { request.deny() }
                    .show()
            } else {
                super.onPermissionRequest(request)
            }
        }

        /**
         * The result comes back through onRequestPermissionsResult under CAMERA_PERMISSION, which
         * then launches the capture intent.
         */
        private fun requestCameraPermission() {
            activity.requestPermissionsCompat(arrayOf(CAMERA), RequestCodes.CAMERA_PERMISSION)
        }

        /**
         * The result comes back under READ_EXTERNAL_STORAGE_PERMISSION, which then launches the
         * image pick intent.
         */
        private fun requestGalleryPermission() {
            activity.requestPermissionsCompat(arrayOf(READ_EXTERNAL_STORAGE), RequestCodes.READ_EXTERNAL_STORAGE_PERMISSION)
        }
    }
}
