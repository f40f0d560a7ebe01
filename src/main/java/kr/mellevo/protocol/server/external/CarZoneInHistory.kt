/*
 * Holds a zone id, an in-zone attribute and a reason, in a form that Moshi, kotlinx.serialization
 * and Android parcels can each carry. The parcel form is three strings written in a fixed order,
 * with each enum stored by its constant name, and Creator reads them back in that same order.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
public data class CarZoneInHistory(
  val zoneId: String,
  val zoneAttribute: InZoneAttribute,
  val reason: CarInReason
) : Parcelable {
  @KeepClassMembers
  public enum class InZoneAttribute {
    @app.annotations.MemberAnnotation
    UNKNOWN_IN_ZONE_ATTRIBUTE,

    ZONE_OPEN,
    CAR_RAISE,
  }

  @KeepClassMembers
  public enum class CarInReason {
    @app.annotations.MemberAnnotation
    UNKNOWN_REASON,

    PROFIT_HIGH,
    CAR_CHANGE,
    OPT_LAUNCH,
    OPT_TEMPORARILY,
    SALE_CAR,
    TOTAL_LOSS,
    WITHDRAW,
    TAKEOVER,
    ETC,
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The write order must match the read order in createFromParcel; enums are stored by name, so
    // renaming a constant breaks reading parcels written earlier.
    parcel.writeString(zoneId)
    parcel.writeString(zoneAttribute.name)
    parcel.writeString(reason.name)
  }

  public class Creator : Parcelable.Creator<CarZoneInHistory> {

    override fun createFromParcel(parcel: Parcel): CarZoneInHistory {
      // enumValueOf throws IllegalArgumentException for a name with no matching constant, and !!
      // throws on a null string.
      return CarZoneInHistory(
        zoneId = parcel.readString()!!,
        zoneAttribute = enumValueOf(parcel.readString()!!),
        reason = enumValueOf(parcel.readString()!!)
      )
    }

    override fun newArray(size: Int): Array<CarZoneInHistory?> {
      return arrayOfNulls(size)
    }
  }

  public companion object {
    /**
     * JvmField exposes CREATOR as a static field, which is where Android's parcel code looks it up
     * by name.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<CarZoneInHistory> = Creator()
  }
}
