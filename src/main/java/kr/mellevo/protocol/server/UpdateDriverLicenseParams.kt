/*
 * Carries the license type, number, holder details, issue and expiry dates, and address for a
 * driver-license update, and can be turned into JSON or an Android Parcel.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import kr.mellevo.protocol.server.license.DriverLicenseType

import proguard.annotation.KeepClassMembers

/**
 * All fields are non-null with no defaults, so both JSON adapters reject input that omits any of
 * them, and dates are plain strings with no format check.
 */
@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class UpdateDriverLicenseParams(
    val licenseType: DriverLicenseType,
    val licenseNumber: String,
    val birthDate: String,
    val gender: Gender,
    val nationality: Nationality,
    val issueDate: String,
    val expirationDate: String,
    val licenseAddress: String
) : Parcelable
