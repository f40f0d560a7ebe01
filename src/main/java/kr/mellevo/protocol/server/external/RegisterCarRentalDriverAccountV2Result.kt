/*
 * Holds the carRentalId returned by the V2 driver-account registration and makes it serializable,
 * JSON-convertible and Parcelable. The parcel carries only that one string.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
public data class RegisterCarRentalDriverAccountV2Result(
  public val carRentalId: String
) : android.os.Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
    parcel.writeString(carRentalId)
  }

  public class Creator : android.os.Parcelable.Creator<RegisterCarRentalDriverAccountV2Result> {
    /**
     * Reads the single string written by writeToParcel; the non-null assertion throws if the
     * parcel holds a null there.
     */
    override fun createFromParcel(parcel: android.os.Parcel): RegisterCarRentalDriverAccountV2Result =
        RegisterCarRentalDriverAccountV2Result(parcel.readString()!!)

    override fun newArray(size: Int): Array<RegisterCarRentalDriverAccountV2Result?> =
        arrayOfNulls(size)
  }

  public companion object {
    @JvmField
    public val CREATOR: android.os.Parcelable.Creator<RegisterCarRentalDriverAccountV2Result> =
        Creator()
  }
}
