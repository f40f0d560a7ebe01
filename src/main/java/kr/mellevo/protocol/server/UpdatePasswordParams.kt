/*
 * Bundles userId, password and authConfirmKey as non-null strings, readable by Moshi and
 * kotlinx.serialization and passable as an Android Parcelable.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class UpdatePasswordParams(
  val userId: String,
  val password: String,
  val authConfirmKey: String
) : Parcelable
