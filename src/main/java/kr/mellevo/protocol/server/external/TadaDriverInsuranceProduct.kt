/*
 * Immutable record of an insurance product with its price, period and maximum deductible amount.
 * Its annotations make it Parcelable, serializable by kotlinx and Moshi, and mark its members to
 * be kept.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Parcelize
@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class TadaDriverInsuranceProduct(
    val id: String,
    val name: String,
    val description: String,
    val price: Int,
    val period: String,
    val maxDeductibleAmount: Int,
    val createdAt: Long
) : Parcelable
