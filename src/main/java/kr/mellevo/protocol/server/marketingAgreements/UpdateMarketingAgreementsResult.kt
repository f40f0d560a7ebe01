/*
 * Declares a result type with no properties that Moshi, Parcelize and kotlinx.serialization can
 * handle, with members kept during shrinking.
 */
package kr.mellevo.protocol.server.marketingAgreements

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Parcelize
@Serializable
class UpdateMarketingAgreementsResult : Parcelable
