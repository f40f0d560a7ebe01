/*
 * Carries a rental ID, a parent rental ID and a Type, all required and non-null, made parcelable
 * and serializable for Moshi and kotlinx.serialization.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

import app.annotations.MemberAnnotation

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
@Parcelize
data class AddCarRentalExtendParams(
  val carRentalId: String,
  val parentCarRentalId: String,
  val type: Type
) : Parcelable {

  @KeepClassMembers
  enum class Type {
    @MemberAnnotation RELATIVE,
    ADDITIVE,
    TAKEOVER
  }
}
