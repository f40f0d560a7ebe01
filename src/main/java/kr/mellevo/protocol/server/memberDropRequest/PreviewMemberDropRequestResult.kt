/*
 * Carries two counts and a balance as required integers, plus an optional carRentalId that
 * defaults to null when it is not supplied.
 */
package kr.mellevo.protocol.server.memberDropRequest

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.StringValue
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
data class PreviewMemberDropRequestResult(
    val carRentalCount: Int,
    val creditBalance: Int,
    val couponCount: Int,
    val carRentalId: StringValue? = null,
) : Parcelable
