/*
 * Holds who a payment belongs to: an optional corporation, identified by a corp id, and an
 * optional individual, identified by a member id. Both default to null, and nothing here prevents
 * both or neither being set.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * Annotations let the class be parcelled on Android, handled by a generated Moshi adapter,
 * serialized by kotlinx and kept by ProGuard.
 */
@Parcelize
@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class PaymentOwner(
    val corporation: Corporation? = null,
    val individual: Individual? = null
) : Parcelable {
    @Parcelize
    @JsonClass(generateAdapter = true)
    @Serializable
    @KeepClassMembers
    data class Corporation(
        val corpId: String
    ) : Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    @Serializable
    @KeepClassMembers
    data class Individual(
        val memberId: String
    ) : Parcelable
}
