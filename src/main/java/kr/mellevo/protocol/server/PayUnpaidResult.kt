/*
 * Holds one required Int, paidAmount, which can be read and written through Moshi,
 * kotlinx.serialization and Android Parcel.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
data class PayUnpaidResult(
    val paidAmount: Int
) : Parcelable
