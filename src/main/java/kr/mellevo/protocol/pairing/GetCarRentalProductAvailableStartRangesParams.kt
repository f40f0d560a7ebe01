/*
 * Carries a required car id plus an optional start interval and reservation id, both null by
 * default, as a parcelable, serializable request.
 */
package kr.mellevo.protocol.pairing

@kotlinx.parcelize.Parcelize
@kotlinx.serialization.Serializable
@proguard.annotation.KeepClassMembers
@com.squareup.moshi.JsonClass(generateAdapter = true)
data class GetCarRentalProductAvailableStartRangesParams(
    val carId: kotlin.String,
    val startRange: kr.mellevo.protocol.Interval? = null,
    val reservationId: kr.mellevo.protocol.StringValue? = null
) : android.os.Parcelable
