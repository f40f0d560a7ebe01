/*
 * Describes one member's account record so that kotlinx.serialization, a Moshi generated adapter
 * and Android parcelling can all read and write it.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import kr.mellevo.protocol.StringValue
import kr.mellevo.protocol.server.license.DriverLicense
import kr.mellevo.protocol.server.marketingAgreements.MarketingAgreements

import proguard.annotation.KeepClassMembers

/**
 * Fields defaulting to null may be missing from the input and then stay null; the rest have no
 * default, so input that lacks any of them fails to decode.
 */
@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Parcelize
data class Member(
    val userId: String,
    val name: String,
    val profileImageUrl: StringValue? = null,
    val phoneNumber: String,
    val driverLicense: DriverLicense? = null,
    val memberType: MemberType,
    val marketingAgreements: MarketingAgreements? = null,
    val attributes: List<MemberAttributeType>? = null,
    val id: String,
    val email: String
) : Parcelable
