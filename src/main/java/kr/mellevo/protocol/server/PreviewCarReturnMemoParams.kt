/*
 * Holds one car rental ID as a request payload that converts to and from JSON and passes between
 * Android components as a Parcelable.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class PreviewCarReturnMemoParams(
    val carRentalId: String,
) : Parcelable
