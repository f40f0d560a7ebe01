package kr.mellevo.protocol.server.external

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

/**
 * 운전면허 검증 결과
 *
 * @property [driverLicense] 검증된 운전면허 객체
 */
@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class VerifyDriverLicenseResult(
  val driverLicense: DriverLicense? = null
) : Parcelable
