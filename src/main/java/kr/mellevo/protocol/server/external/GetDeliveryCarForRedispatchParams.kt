/*
 * Request body that carries a single car rental id; it can be serialized by Moshi and
 * kotlinx.serialization and passed between Android components as a Parcelable.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@kotlinx.serialization.Serializable
data class GetDeliveryCarForRedispatchParams(
  val carRentalId: String
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(carRentalId)
  }

  companion object {

    @JvmField
    val CREATOR = object : Parcelable.Creator<GetDeliveryCarForRedispatchParams> {

      override fun createFromParcel(src: Parcel) = with(src) {
        // Reads the field in the same order writeToParcel wrote it; a null string from the parcel
        // throws NullPointerException through the non-null assertion.
        GetDeliveryCarForRedispatchParams(
          carRentalId = readString()!!
        )
      }

      override fun newArray(size: Int): Array<GetDeliveryCarForRedispatchParams?> =
        arrayOfNulls(size)
    }
  }
}
