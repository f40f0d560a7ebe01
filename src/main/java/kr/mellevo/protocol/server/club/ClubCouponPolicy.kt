/*
 * Immutable coupon policy record with an id, a type, a title and a description, usable with Moshi,
 * kotlinx.serialization and Android Parcel; Type lists three kinds, one of them a fallback.
 */
package kr.mellevo.protocol.server.club

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers
import app.annotations.MemberAnnotation

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
@Parcelize
data class ClubCouponPolicy(
    val id: String,
    val type: Type,
    val title: String,
    val description: String
) : Parcelable {

    @KeepClassMembers
    enum class Type {
        // Marks the constant used when the received value is not known
        @MemberAnnotation UNKNOWN_TYPE,
        LEVEL_UP,
        MONTHLY
    }
}
