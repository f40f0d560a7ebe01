/*
 * Carries one Bluetooth command as a type, a message string and an expiry timestamp, and supports
 * kotlinx serialization, a generated Moshi adapter and Android Parcel, so all three forms share
 * these same three fields.
 */
package kr.mellevo.protocol.server.bluetooth

import android.os.Parcel
import android.os.Parcelable
import app.annotations.MemberAnnotation
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * 블루투스 명령어
 */
@Serializable
@KeepClassMembers
@Parcelize
@JsonClass(generateAdapter = true)
data class BluetoothCommand(

  val type: Type,

  val message: String,

  /**
   * timestamp when the message expires
   **/
  val expiresAt: Long

) : Parcelable {

  @KeepClassMembers
  enum class Type {

    @MemberAnnotation PING,
    LOCK_DOOR,
    UNLOCK_DOOR,
    HAZARD_ON,
    HORN_ON,
    GET_STATUS
  }
}
