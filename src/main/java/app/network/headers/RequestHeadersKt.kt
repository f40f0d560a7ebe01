/*
 * Extensions on OkHttp builders that set authorization, profile, language and user-agent headers,
 * and add an interceptor only in debug. Token and profile values come from suppliers invoked once
 * per call; a null value omits the header.
 */
package app.network.headers

import android.annotation.SuppressLint
import android.os.Build
import android.os.LocaleList
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.Locale

fun Request.Builder.addHeaderAuthorization(
        tokenSupplier: () -> String?
): Request.Builder =
        addHeaderOptional("Authorization", tokenSupplier())

fun Request.Builder.addHeaderAuthorizationTest(prefix: String): Request.Builder =
        addHeaderOptional("Authorization", prefix + "TEST_TOKEN_PLACEHOLDER")

fun Request.Builder.addHeaderOptional(name: String, value: String?): Request.Builder {
    var builder = this
    // A null value adds nothing and returns the receiver unchanged.
    value?.run {
        builder = builder.addHeader(name, this)
    }
    return builder
}

fun Request.Builder.addHeaderProfile(
        profileSupplier: () -> String?
): Request.Builder =
        addHeaderOptional("Mellevo-Biz-Profile-Id", profileSupplier())

fun OkHttpClient.Builder.addInterceptorDebug(
    interceptor: Interceptor,
    debug: Boolean
): OkHttpClient.Builder =
    if (debug) addInterceptor(interceptor) else this

/**
 * From API level N the header lists all default locales as language tags; older versions send just
 * the default language code.
 */
@SuppressLint("ObsoleteSdkInt")
fun Request.Builder.headerAcceptLanguage() =
    header("Accept-Language", if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        LocaleList.getDefault().toLanguageTags()
    } else {
        @Suppress("DEPRECATION")
        Locale.getDefault().language
    })

/**
 * Unlike addHeaderOptional, header replaces any existing value of that name.
 */
fun Request.Builder.headerOptional(name: String, value: String?): Request.Builder {
    var builder = this
    value?.run {
        builder = builder.header(name, this)
    }
    return builder
}

fun Request.Builder.headerUserAgent(userAgent: String) =
        header("User-Agent", userAgent)
