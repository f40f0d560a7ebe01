/*
 * Intercepts WebView navigation and publishes page state through relays. Both
 * shouldOverrideUrlLoading overloads funnel into handleUri, which tries three things in order: the
 * urlHandlers route table, then the mellevo-pairing-owner scheme, then a manual intent: parse.
 * Returning true stops the WebView from loading the URL itself. onPageStarted and onPageFinished
 * push LoadingStatus into loading, and doUpdateVisitedHistory pushes canGoBack. The Context is
 * fetched from the ContextSupplier on each use instead of being held.
 */
package kr.mellevo.pairing.owner.feature.webview

import android.annotation.TargetApi
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.bundle.ContextSupplier
import app.chat.connection.DeepLinkRouter
import app.chat.ui.DebugErrorHandler
import app.chat.ui.ToastErrorHandler
import app.error.handling.ErrorHandler
import app.errors.Irrelevant
import app.errors.UriRouter2
import app.errors.asOptional
import app.errors.emptyString
import app.errors.orElse
import app.logging.logDebug
import app.permissions.StyledAlertDialog
import app.relay.PublishRelay
import app.relay.StateRelay
import app.relay.onNextIrrelevant
import app.webview.ui.MyInfoClickListener
import com.squareup.moshi.JsonClass
import kr.mellevo.lib.common.Optional
import kr.mellevo.pairing.owner.R

/**
 * 웹뷰 클라이언트 입니다.
 *
 * @param context 컨텍스트
 * @param logErrorFunctions 로그 핸들러
 * @param dialogErrorFunctions 다이얼로그 에러 핸들러
 * @param deepLinkController 딥링크 핸들러
 */
class WebViewClient(
    val context: ContextSupplier,
    private val logErrorFunctions: DebugErrorHandler,
    @Suppress("UNUSED_PARAMETER") api2ErrorFunctions: ErrorHandler,
    @Suppress("UNUSED_PARAMETER") dialogErrorFunctions: ToastErrorHandler,
    deepLinkController: DeepLinkRouter,
) : android.webkit.WebViewClient() {

    /** 로딩 상태의 릴레이입니다. */
    val loading = StateRelay.create(LoadingStatus())

    /** 콜백 핸들러의 릴레이입니다. */
    val callback = StateRelay.create<Optional<String>>(Optional.none())

    /** 이동 가능 상태 릴레이입니다. */
    val canGoBack = StateRelay.create(false)

    /** 피니쉬 핸들러의 릴레이입니다. */
    val finish = PublishRelay.create<Irrelevant>()

    /** 경로에 따른 대처 핸들러 입니다. */
    private val urlHandlers = UriRouter2.create<() -> Boolean> {

        // 웹 이벤트 특수처리를 위한 스킴
        scheme("mellevo-internal") {
            // 종료
            authority("close").leaf { { finish.onNextIrrelevant(); true } }
            // Any other mellevo-internal URI reports handled without doing anything, so the WebView
            // never loads it.
            leaf { { true } }
        }

        // 인텐트 설정
        scheme("intent").default { parsedUri ->
            {
                // The intent scheme is matched here first, so the manual intent: block in
                // handleUri only runs when this handler returns false or throws.
                val uri = parsedUri.uri
                // URI_INTENT_SCHEME parses the "intent:...#Intent;...;end" form into an Intent,
                // and may throw on malformed input; the try in handleUri catches that.
                val intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                // With component and selector cleared, the intent cannot name an explicit class
                // and is resolved only by its action, data and categories.
                intent.component = null
                intent.selector = null

                // The package is read before resolution so it can serve as the Play store fallback
                // when nothing resolves.
                val fallbackPackage = intent.`package`

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                // resolveActivity returns null when no activity matches; in that case the code
                // falls back to the package, or returns false.
                if (intent.resolveActivity(context().packageManager) != null) {
                    context().startActivity(intent)
                    true
                } else if (fallbackPackage != null) {
                    // If the package doesn't exist, open Play store
                    val playUrl = Uri.parse("https://play.google.com/store/apps/details?id=$fallbackPackage")

                    playUrl?.let {
                        context().startActivity(Intent(Intent.ACTION_VIEW, it))
                        true
                    } ?: false
                } else {
                    false
                }
            }
        }

        // 마켓 설정
        scheme("market").default { parsedUri ->
            {
                val intent = Intent(Intent.ACTION_VIEW, parsedUri.uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The lookup uses a separate intent without NEW_TASK only to test whether some
                // activity can handle the URI. If none can, false lets later checks or the WebView
                // take over.
                if (context().packageManager.queryIntentActivities(Intent(Intent.ACTION_VIEW, parsedUri.uri), PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()) {
                    context().startActivity(intent)
                    true
                } else {
                    false
                }
            }
        }

        // 전화 설정
        scheme("tel").default { parsedUri -> { context().startActivity(Intent(Intent.ACTION_DIAL, parsedUri.uri)); true } }

        // 메일 설정
        scheme("mailto").default { parsedUri -> { context().startActivity(Intent(Intent.ACTION_SENDTO, parsedUri.uri)); true } }
    }

    /**
     * Uri의 경로를 체크해서 특정 경로는 직접 처리합니다.
     *
     * @param uri 대상 uri
     *
     * @return 처리 여부
     */
    private fun handleUri(uri: Uri?): Boolean {
        if (uri != null) {
            val url = uri.toString()

            // Empty or null parts are normalized for the log lines. scheme and host are also
            // compared below, so a null host never matches "signout".
            val scheme = if (uri.scheme.isNullOrEmpty()) emptyString() else uri.scheme
            val host = if (uri.host.isNullOrEmpty()) emptyString() else uri.host
            val query = if (uri.query.isNullOrEmpty()) emptyString() else uri.query
            val path = if (uri.path.isNullOrEmpty()) emptyString() else uri.path

            "loading url: $url".logDebug(this)
            "scheme: $scheme".logDebug(this)
            "host: $host".logDebug(this)
            "query: $query".logDebug(this)
            "path: $path".logDebug(this)

            // 경로에 따른 대응
            try {
                // A null route or a false result falls through to the checks below. An exception
                // from a handler, for example from startActivity when no activity matches, is
                // logged and also falls through instead of crashing navigation.
                if (urlHandlers.get(uri)?.invoke() == true) return true
            } catch (e: Exception) {
                logErrorFunctions.onError(e)
            }

            // 페어링 오너 스킴 처리
            if (scheme == "mellevo-pairing-owner") {
                // The callback query parameter is null when absent. In the default branch it is
                // published before the URI is launched externally.
                val callback = uri.getQueryParameter("callback")
                when (host) {
                    "signout" -> {
                        // signout does not launch anything directly; confirming the dialog hands
                        // this client and the URI to MyInfoClickListener.
                        StyledAlertDialog(context(), R.style.PairingAlertDialogTheme)
                            .setTitle("샘플앱으로 이동")
                            .setMessage("로그아웃을 위해 샘플앱 계정설정으로 이동합니다.")
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton(R.string.confirm, MyInfoClickListener(this, uri))
                            .show()
                    }
                    else -> {
                        this.callback.onNext(callback.asOptional())
                        context().startActivity(Intent(Intent.ACTION_VIEW, uri))
                    }
                }
                // Every mellevo-pairing-owner URI counts as handled, including signout, which only
                // shows a dialog.
                return true
            }

            // intent: 로 시작하는 URL 처리
           if (url.startsWith("intent:")) {
                val start = 7
                val end = url.indexOf("#Intent;")
                if (end > 0) {
                    val checkUrl = url.substring(start, end)
                    val checkUri = Uri.parse(checkUrl)
                    val checkIntent = Intent(Intent.ACTION_VIEW, checkUri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                    // 사용가능한 패키지가 있다면
                    if (context().packageManager.queryIntentActivities(Intent(Intent.ACTION_VIEW, checkUri), PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()) {
                        context().startActivity(checkIntent)
                        return true
                    } else {
                        // 사용가능한 패키지가 없다면 마켓으로 이동
                        val fallbackPackage = checkIntent.`package`
                        if (fallbackPackage != null) {
                            Uri.parse("https://play.google.com/store/apps/details?id=$fallbackPackage")?.let {
                                context().startActivity(Intent(Intent.ACTION_VIEW, it))
                                return true
                            }
                        }
                    }
                }
            }
        }
        // This is reached for a null uri and for every unmatched case; false lets the WebView load
        // the URL normally.
        return false
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        // A null view gives false, so canGoBack never receives null.
        this.canGoBack.onNext((view?.canGoBack()).orElse { false })
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Only the finished status carries the WebView; the started status leaves loadView null.
        loading.onNext(LoadingStatus(isLoading = false, loadingUrl = url, loadView = view))
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // The loading state is published before super runs, so observers see isLoading = true at
        // the start of each page.
        loading.onNext(LoadingStatus(isLoading = true, loadingUrl = url))
        super.onPageStarted(view, url, favicon)
    }

    /** 로딩 상태 정보입니다. */
    @JsonClass(generateAdapter = true)
    data class LoadingStatus(val isLoading: Boolean = false, val loadingUrl: String? = null, val loadView: WebView? = null)

    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        /**
         * This is the deprecated String overload for older platforms; a null url is not
         * intercepted.
         */
        return url?.let { handleUri(Uri.parse(it)) } ?: false
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // On API 24 and later the request's Uri is passed straight in; a null request or url
        // returns false.
        return request?.url?.let { handleUri(it) } ?: false
    }
}
