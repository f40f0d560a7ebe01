/*
 * Holds the rental ID and driver insurance ID used to register a driver insurance on a car rental,
 * with Parcelable support written by hand. The two strings are written and read in the same order.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
public data class RegisterCarRentalTadaDriverInsuranceParams(
  public val carRentalId: String,
  public val driverInsuranceId: String
) : android.os.Parcelable {
  override fun describeContents(): Int = 0

  /**
   * Must keep the same order as createFromParcel, because a parcel is read back by position, not
   * by name.
   */
  override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
    parcel.writeString(carRentalId)
    parcel.writeString(driverInsuranceId)
  }

  public class Creator : android.os.Parcelable.Creator<RegisterCarRentalTadaDriverInsuranceParams> {
    /**
     * Both reads use non-null assertions, so a parcel holding a null string in either position
     * throws.
     */
    override fun createFromParcel(parcel: android.os.Parcel): RegisterCarRentalTadaDriverInsuranceParams =
        RegisterCarRentalTadaDriverInsuranceParams(parcel.readString()!!, parcel.readString()!!)

    override fun newArray(size: Int): Array<RegisterCarRentalTadaDriverInsuranceParams?> =
        arrayOfNulls(size)
  }

  public companion object {
    @JvmField
    public val CREATOR: android.os.Parcelable.Creator<RegisterCarRentalTadaDriverInsuranceParams> =
        Creator()
  }
}
