/*
 * Holds a warning's visibility state, message text and colour as one immutable value that can
 * travel in an Android Parcel or as JSON via kotlinx.serialization or Moshi.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import app.annotations.MemberAnnotation
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Parcelize
@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class PowerSourceLevelWarning(
    val state: State,
    val message: String,
    val color: Color,
) : Parcelable {

  /**
   * Both enums are read and written by constant name, so renaming a constant changes the JSON it
   * matches.
   */
  @KeepClassMembers
  enum class State {
    @MemberAnnotation HIDDEN,
    SHOW,
  }

  @KeepClassMembers
  enum class Color {
    @MemberAnnotation GREY,
    RED,
  }
}
