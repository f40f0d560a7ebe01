/*
 * Holds one web-bridge message: a numeric request code and an action name, plus an optional error
 * and string body that default to null when omitted.
 */
package kr.mellevo.protocol.mobile

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.StringValue
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
@KeepClassMembers
data class WebBridgeEnvelope(
    val requestCode: Long,
    val action: String,
    val error: WebBridgeErrorDTO? = null,
    val body: StringValue? = null,
) : Parcelable
