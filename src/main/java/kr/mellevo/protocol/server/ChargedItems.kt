/*
 * Holds charge items split into before-driving and after-driving lists, an optional cancellation
 * fee item and two required integer totals, in a shape shared by Moshi, Parcelable and kotlinx
 * serialization.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Parcelize
@Serializable
data class ChargedItems(
    val beforeDriving: List<ChargedItem>? = null,
    val afterDriving: List<ChargedItem>? = null,
    val cancelFeeItem: ChargedItem? = null,
    val beforeDrivingAmount: Int,
    val afterDrivingAmount: Int
) : Parcelable
