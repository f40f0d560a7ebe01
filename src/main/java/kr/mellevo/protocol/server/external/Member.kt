/*
 * Holds one member record as an immutable data class with nine fields and two nested enums. It can
 * be read and written as JSON through Moshi or kotlinx.serialization, and passed between Android
 * components as a Parcelable.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class Member(
  val memberId: String,
  val userId: String,
  val name: String,
  val email: String,
  val phone: String,
  val state: State,
  val level: Level,
  val isDormant: Boolean,
  val inBlockList: Boolean
) : Parcelable {
  @KeepClassMembers
  enum class State {
    @MemberAnnotation SEMI, SO
  }
  @KeepClassMembers
  enum class Level {
    @MemberAnnotation INACTIVE, ACTIVE, UNPAID
  }
}
