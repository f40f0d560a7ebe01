/*
 * Holds one smart-key event log entry (timestamp, action id, source type, command, and optional
 * Bluetooth or API control details) and supports Moshi, kotlinx.serialization and Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must use the same field order. Each nullable nested
 * value is preceded by an int flag: 1 when present, 0 when absent. Enums travel as their names.
 */
package kr.mellevo.protocol.server.log

import android.os.Parcel
import android.os.Parcelable
import app.annotations.MemberAnnotation
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Int64Value
import kr.mellevo.protocol.server.SmartKeyCommand
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
data class LogSmartKeyEventParams(
  val appTimeMs: Int64Value? = null,
  val actionUuid: String,
  val type: LogSmartKeyEventType,
  val command: SmartKeyCommand,
  val bluetoothControlEvent: BluetoothControlEvent? = null,
  val smartKeyApiControlEvent: SmartKeyApiControlEvent? = null,
) : Parcelable {

  @KeepClassMembers
  enum class LogSmartKeyEventType {
    @MemberAnnotation APP, WIDGET
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<LogSmartKeyEventParams> = object : Parcelable.Creator<LogSmartKeyEventParams> {
      override fun createFromParcel(parcel: Parcel): LogSmartKeyEventParams {
        // Reads fields in exactly the order writeToParcel writes them. A null string makes !!
        // throw, and a name that matches no constant makes valueOf throw IllegalArgumentException.
        return LogSmartKeyEventParams(
          appTimeMs = if (parcel.readInt() != 0) Int64Value.CREATOR.createFromParcel(parcel) else null,
          actionUuid = parcel.readString()!!,
          type = LogSmartKeyEventType.valueOf(parcel.readString()!!),
          command = SmartKeyCommand.valueOf(parcel.readString()!!),
          bluetoothControlEvent = if (parcel.readInt() != 0) BluetoothControlEvent.CREATOR.createFromParcel(parcel) else null,
          smartKeyApiControlEvent = if (parcel.readInt() != 0) SmartKeyApiControlEvent.CREATOR.createFromParcel(parcel) else null,
        )
      }

      override fun newArray(size: Int): Array<LogSmartKeyEventParams?> = arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The presence flag comes before the nested value, so the reader knows whether to call
    // Int64Value.CREATOR or leave the field null.
    if (appTimeMs != null) {
      parcel.writeInt(1)
      appTimeMs.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
    parcel.writeString(actionUuid)
    // Constant names rather than ordinals are written, and createFromParcel turns them back with
    // valueOf.
    parcel.writeString(type.name)
    parcel.writeString(command.name)

    if (bluetoothControlEvent != null) {
      parcel.writeInt(1)
      bluetoothControlEvent.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }

    // This is the last field written, matching the last one read in createFromParcel.
    if (smartKeyApiControlEvent != null) {
      parcel.writeInt(1)
      smartKeyApiControlEvent.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
  }
}
