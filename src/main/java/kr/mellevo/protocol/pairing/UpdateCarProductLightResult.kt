/*
 * Holds an optional CarProductLight, null by default, as a data class that can be parcelled or
 * serialized by Moshi or kotlinx.serialization.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Parcelize
@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class UpdateCarProductLightResult(
    val carProduct: CarProductLight? = null
) : Parcelable
