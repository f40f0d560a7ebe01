/*
 * Holds a driver's license as an immutable value that supports kotlinx.serialization, Android
 * Parcelable, and a generated Moshi adapter. The reason field is optional and defaults to null.
 * The state and type fields are limited to the enum constants declared below.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcelable
import app.annotations.MemberAnnotation
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.StringValue
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@Parcelize
@JsonClass(generateAdapter = true)
public data class DriverLicense(
    val state: State,
    val type: Type,
    val licenseNumber: String,
    val issueDate: String,
    val expirationDate: String,
    val reason: StringValue? = null,
) : Parcelable {

  @KeepClassMembers
  public enum class State {
    @MemberAnnotation
    UNKNOWN_STATE,

    NOT_ENTERED,
    WAITING,
    APPROVED,
    NOT_REGISTERED,
    ERROR,
    RENEWAL,
    POSTPONED,
  }

  @KeepClassMembers
  public enum class Type {
    @MemberAnnotation
    UNKNOWN_TYPE,

    CLASS_1_HEAVY,
    CLASS_1_REGULAR,
    CLASS_2_REGULAR,
  }
}
