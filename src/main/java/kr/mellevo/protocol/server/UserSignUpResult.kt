/*
 * Carries two required strings, memberId and token, annotated for a generated Moshi adapter,
 * Parcelable support and kotlinx serialization.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Parcelize
@Serializable
public data class UserSignUpResult(
  public val memberId: String,
  public val token: String
) : Parcelable
