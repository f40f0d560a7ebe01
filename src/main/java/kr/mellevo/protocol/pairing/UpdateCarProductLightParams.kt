/*
 * Defines a payload holding one optional CarProductLight, which defaults to null, for parceling
 * and for serialization by Moshi and kotlinx.serialization.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
data class UpdateCarProductLightParams(
    val carProduct: CarProductLight? = null,
) : Parcelable
