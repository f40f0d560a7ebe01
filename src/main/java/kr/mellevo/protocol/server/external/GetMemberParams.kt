/*
 * Carries two optional strings, both null by default, and can be parcelled or serialized with
 * Moshi or kotlinx.serialization.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Parcelize
@JsonClass(generateAdapter = true)
@Serializable
data class GetMemberParams(
    val authConfirmKey: String? = null,
    val memberId: String? = null
) : Parcelable
