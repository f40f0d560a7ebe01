/*
 * Wraps one optional CarProductLight, null by default, annotated for Moshi adapter generation,
 * kotlinx.serialization and Parcelize.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class GetCarProductLightResult(
    val carProduct: CarProductLight? = null
) : Parcelable
