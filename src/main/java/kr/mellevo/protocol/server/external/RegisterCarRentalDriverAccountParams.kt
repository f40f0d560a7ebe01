/*
 * Carries the car rental id, email and authCi needed to register a driver account, plus up to two
 * optional DriverId values. The class can be serialized three ways: kotlinx, Moshi and Android
 * Parcel. In the Parcel form, the three strings come first. Each optional driver then follows as
 * an int presence flag and, when present, the DriverId's own data.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class RegisterCarRentalDriverAccountParams(
  val carRentalId: String,
  val email: String,
  val authCi: String,
  val driver: DriverId? = null,
  val additionalDriver: DriverId? = null,
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR = object: Parcelable.Creator<RegisterCarRentalDriverAccountParams> {
      override fun createFromParcel(parcel: Parcel): RegisterCarRentalDriverAccountParams =
        RegisterCarRentalDriverAccountParams(
          carRentalId = parcel.readString()!!,
          email = parcel.readString()!!,
          authCi = parcel.readString()!!,
          driver = parcel.readInt().takeIf { it != 0 }
            ?.let { DriverId.CREATOR.createFromParcel(parcel) },
          additionalDriver = parcel.readInt().takeIf { it != 0 }
            ?.let { DriverId.CREATOR.createFromParcel(parcel) }
        )

      override fun newArray(size: Int): Array<RegisterCarRentalDriverAccountParams?> =
        arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(carRentalId)
    parcel.writeString(email)
    parcel.writeString(authCi)
    // The 1 or 0 written here is the flag that createFromParcel checks before deciding whether
    // DriverId data follows.
    driver?.let {
      parcel.writeInt(1)
      it.writeToParcel(parcel, 0)
    } ?: parcel.writeInt(0)
    additionalDriver?.let {
      parcel.writeInt(1)
      it.writeToParcel(parcel, 0)
    } ?: parcel.writeInt(0)
  }
}
