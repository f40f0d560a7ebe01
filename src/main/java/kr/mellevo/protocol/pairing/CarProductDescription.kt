/*
 * Immutable product text entry pairing a CarProductDescriptionType with a title and description,
 * serializable through Moshi, kotlinx.serialization and Parcelable.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class CarProductDescription(
    val type: CarProductDescriptionType,
    val title: String,
    val description: String
) : Parcelable
