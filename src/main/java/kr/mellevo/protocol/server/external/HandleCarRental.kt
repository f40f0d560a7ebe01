/*
 * HandleCarRental is a data holder whose two parts are both optional and default to null. Its
 * annotations let the same type be read from JSON by Moshi or kotlinx.serialization, and passed
 * between Android components as a Parcelable.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
@Parcelize
data class HandleCarRental(
    val event: EventHandle? = null,
    val reward: Reward? = null
) : Parcelable {

    /**
     * Reward has five Int amounts and none of them has a default, so every one must be supplied to
     * build it.
     */
    @JsonClass(generateAdapter = true)
    @KeepClassMembers
    @Serializable
    @Parcelize
    data class Reward(
        val totalAmount: Int,
        val distance: Int,
        val mission: Int,
        val urgency: Int,
        val other: Int
    ) : Parcelable
}
