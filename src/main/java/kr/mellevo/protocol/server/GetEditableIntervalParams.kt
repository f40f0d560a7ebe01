/*
 * Carries one required, non-null carRentalId string, transferable as Moshi JSON, through
 * kotlinx.serialization and in Android parcels.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Parcelize
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
data class GetEditableIntervalParams(
    val carRentalId: String
) : Parcelable
