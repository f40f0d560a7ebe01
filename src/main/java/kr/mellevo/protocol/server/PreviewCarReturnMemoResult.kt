/*
 * Holds the address type returned for a car return memo preview, readable from JSON and passable
 * between Android components as a Parcelable.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.AddressType
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class PreviewCarReturnMemoResult(
    val addressType: AddressType,
) : Parcelable
