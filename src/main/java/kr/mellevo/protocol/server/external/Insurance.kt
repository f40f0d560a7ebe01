/*
 * Holds the optional driver and pairing insurance details, which can be carried as JSON or written
 * to and read from an Android Parcel.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class Insurance(
  /**
   * 드라이버 보험 정보
   */
  val tadaDriver: TadaDriverInsuranceCompact? = null,

  /**
   * 페어링보험 정보
   */
  val pairing: PairingInsurance? = null
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Insurance> = Creator()
  }

  class Creator : Parcelable.Creator<Insurance> {
    /**
     * Reads a presence flag before each field, in the same order writeToParcel wrote them; a zero
     * flag yields null without reading further data for that field.
     */
    override fun createFromParcel(source: Parcel) : Insurance = Insurance(
      source.readInt().let { if (it != 0) TadaDriverInsuranceCompact.CREATOR.createFromParcel(source) else null },
      source.readInt().let { if (it != 0) parcelableCreator<PairingInsurance>().createFromParcel(source) else null }
    )

    override fun newArray(size: Int): Array<Insurance?> = arrayOfNulls(size)
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) { with(dest) {
    tadaDriver.let {
      // Writing 1 or 0 first tells the reader whether this field's data follows.
      writeInt(if (it != null) 1 else 0)
      it?.writeToParcel(this, 0)
    }
    pairing.let {
      writeInt(if (it != null) 1 else 0)
      it?.writeToParcel(this, 0)
    }
  } }
}
