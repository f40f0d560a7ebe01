/*
 * Request parameters with no fields, annotated for Moshi, kotlinx.serialization and Parcelable
 * use, plus member keep rules.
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
class GetTadaDriverInsuranceProductsParams(
) : Parcelable
