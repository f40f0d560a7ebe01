/*
 * Holds the optional list of intervals given as available end ranges, able to travel as a
 * Parcelable or through Moshi and kotlinx.serialization.
 */
package kr.mellevo.protocol.pairing

@kotlinx.parcelize.Parcelize
@kotlinx.serialization.Serializable
@proguard.annotation.KeepClassMembers
@com.squareup.moshi.JsonClass(generateAdapter = true)
data class GetCarRentalProductAvailableEndRangesResult(
    val availableEndRanges: kotlin.collections.List<kr.mellevo.protocol.Interval>? = null
) : android.os.Parcelable
