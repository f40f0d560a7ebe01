/*
 * Turns an API error DTO plus its response headers and URL into an unchecked exception, with
 * accessors for the DTO fields, the server clock and extras decoded by the serializer.
 */
package kr.mellevo.common.network.structure.api2.model

import androidx.annotation.Keep

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import kotlin.reflect.KClass

import app.chat.ui.BuildFlags
import app.devtools.App
import app.errors.orElse
import app.serialization.Serializer

import kr.mellevo.protocol.ErrorCode
import kr.mellevo.protocol.ErrorDTO
import kr.mellevo.protocol.ExtraKeys
import kr.mellevo.pairing.owner.R

@Keep
data class Api2Exception(
    val headers: Map<String, List<String>>,
    val url: String,
    // 에러 코드
    val errorDTO: ErrorDTO,
    private val serializer: Serializer,
) : RuntimeException(
    // 메시지가 Blank 면 일반화된 에러 메시지
    errorDTO.message.takeUnless { it.isBlank() }.orElse {
        // For a blank server message in a release build, the message is the common service error
        // text, then a newline, then the error code in parentheses.
        buildString {
            if (BuildFlags.DEBUG) {
                append(Api2Exception::class.java.simpleName)
                append(" from ")
                append(url)
            } else {
                append(App.context.getString(R.string.alert_common_service_error))
            }
            append('\n').append('(').append(errorDTO.code).append(')')
        }
    },
) {
    val extra: Map<String, String?>?
        get() = errorDTO.extra
    val returnCode: ErrorCode
        get() = errorDTO.code
    val returnMessage: String
        get() = errorDTO.message

    val serverTimeMillis: Long?
        get() = try {
            // Only the lowercase "date" key and its first value are read; a missing header, an
            // unexpected format or any parse exception gives null.
            headers["date"]?.let {
                SimpleDateFormat(
                    "EEE, dd MMM yyyy HH:mm:ss z",
                    Locale.ENGLISH
                ).apply { timeZone = TimeZone.getTimeZone("GMT") }
                    .parse(it[0])?.time
            }
        } catch (e: Exception) {
            null
        }

    fun <T : Any> getExtra(key: ExtraKeys, clazz: KClass<T>): T? {
        val extra = extra
        // Keys are matched by the enum constant's name; if the extra map or the key is absent,
        // null is returned without calling the serializer.
        return if (extra != null && extra.containsKey(key.name)) {
            serializer.deserialize(extra[key.name], clazz.java)
        } else null
    }
}
