/*
 * Carries the optional car rental returned by the register call, as JSON through Moshi or kotlinx
 * serialization and across Android parcels. Parcelling uses a presence flag: writeToParcel writes
 * 1 and then the CarRental, or only 0, and Creator reads that flag first to decide whether to
 * rebuild a CarRental.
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
data class RegisterCarRentalTadaDriverInsuranceResult(
  val carRental: CarRental? = null
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int): Unit = parcel.run {
    // The flag must come before the nested value because createFromParcel reads in the same order;
    // a null carRental writes only the 0.
    if (carRental != null) {
      writeInt(1)
      carRental.writeToParcel(this, 0)
    } else {
      writeInt(0)
    }
  }

  class Creator : Parcelable.Creator<RegisterCarRentalTadaDriverInsuranceResult> {
    override fun createFromParcel(parcel: Parcel): RegisterCarRentalTadaDriverInsuranceResult =
        RegisterCarRentalTadaDriverInsuranceResult(carRental = if (parcel.readInt() != 0) {
        parcelableCreator<CarRental>().createFromParcel(parcel) } else {
        null })

    override fun newArray(size: Int): Array<RegisterCarRentalTadaDriverInsuranceResult?> =
        arrayOfNulls(size)
  }

  companion object {
    /**
     * JvmField exposes CREATOR as a static field, which is the name Android looks up when
     * unparcelling.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<RegisterCarRentalTadaDriverInsuranceResult> = Creator()
  }
}
