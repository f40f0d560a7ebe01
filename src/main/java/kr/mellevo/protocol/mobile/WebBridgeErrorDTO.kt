/*
 * The error payload sent over the web bridge, usable with Moshi, kotlinx.serialization and Android
 * parceling.
 */
package kr.mellevo.protocol.mobile

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class WebBridgeErrorDTO(
    val code: WebBridgeErrorCode,
    val message: String,
    val extra: Map<String, String?>? = null,
) : Parcelable {

    @JsonClass(generateAdapter = true)
    @Parcelize
    @Serializable
    @KeepClassMembers
    data class ExtraEntry(
        val key: String,
        val value: String,
    ) : Parcelable
}
