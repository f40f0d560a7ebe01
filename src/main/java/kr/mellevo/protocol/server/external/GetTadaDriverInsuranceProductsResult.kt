/*
 * Holds an optional list of TadaDriverInsuranceProduct that defaults to null. It can be serialized
 * through Moshi or kotlinx.serialization and passed around as a Parcelable.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class GetTadaDriverInsuranceProductsResult(
  val products: List<TadaDriverInsuranceProduct>? = null,
) : Parcelable
