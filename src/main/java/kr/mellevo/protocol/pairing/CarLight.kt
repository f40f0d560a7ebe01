/*
 * Immutable car record of id, name and car number, made serializable by Moshi,
 * kotlinx.serialization and Android Parcelable.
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
data class CarLight(
    val id: String,
    val name: String,
    val carNumber: String
) : Parcelable
