/*
 * Holds two optional Int64Value timestamps and moves them through Android Parcels, Moshi JSON and
 * kotlinx serialization. In the Parcel form, each value is preceded by a presence flag.
 */
package kr.mellevo.protocol.server.log

import android.os.Parcel
import android.os.Parcelable

import kr.mellevo.protocol.Int64Value

import proguard.annotation.KeepClassMembers

@KeepClassMembers
@com.squareup.moshi.JsonClass(generateAdapter = true)
@kotlinx.serialization.Serializable
public data class SmartKeyApiControlEvent(
    val requestLocationTimeMs: Int64Value? = null,
    val requestSmartKeyApiTimeMs: Int64Value? = null,
) : Parcelable {
  public override fun describeContents() = 0

  /**
   * Each field is written as an int flag: 1 followed by its own parcel data, or 0 alone when null.
   * The Creator must read in this same order.
   */
  public override fun writeToParcel(dest: Parcel, flags: Int) {
    if (requestLocationTimeMs != null) {
      dest.writeInt(1)
      requestLocationTimeMs.writeToParcel(dest, 0)
    } else {
      dest.writeInt(0)
    }
    if (requestSmartKeyApiTimeMs != null) {
      dest.writeInt(1)
      requestSmartKeyApiTimeMs.writeToParcel(dest, 0)
    } else {
      dest.writeInt(0)
    }
  }

  public class Creator : Parcelable.Creator<SmartKeyApiControlEvent> {
    /**
     * Reads the flags in the order writeToParcel wrote them; any nonzero flag means an Int64Value
     * follows in the parcel.
     */
    public override fun createFromParcel(source: Parcel): SmartKeyApiControlEvent =
        SmartKeyApiControlEvent(
            requestLocationTimeMs = if (source.readInt() != 0) {
          Int64Value.CREATOR.createFromParcel(source)
        } else {
          null
        },
            requestSmartKeyApiTimeMs = if (source.readInt() != 0) {
          Int64Value.CREATOR.createFromParcel(source)
        } else {
          null
        },
        )

    public override fun newArray(size: Int): Array<SmartKeyApiControlEvent?> = arrayOfNulls(size)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<SmartKeyApiControlEvent> = Creator()
  }
}
