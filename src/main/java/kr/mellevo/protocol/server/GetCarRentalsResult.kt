/*
 * Holds a list of compact car rental entries and an optional token, both nullable, and lets them
 * travel as JSON or through an Android Parcel. writeToParcel and CREATOR must stay in step field
 * by field. Each nullable field is written as an int presence flag, 1 or 0, followed by its data,
 * and the list also writes its size before the elements.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.StringValue
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class GetCarRentalsResult(
  val carRentals: List<CarRentalCompact>? = null,
  val nextToken: StringValue? = null
): Parcelable {
  companion object {
    @JvmField
    val CREATOR : Parcelable.Creator<GetCarRentalsResult> = object : Parcelable.Creator<GetCarRentalsResult> {
      // Reads in the same order writeToParcel wrote. For a two-element list the parcel holds 1,
      // then 2, then both elements; a leading 0 yields null.
      override fun createFromParcel(parcel: Parcel) = GetCarRentalsResult(
        carRentals = parcel.run { if (parcel.readInt() != 0) List(readInt()) { _ -> parcelableCreator<CarRentalCompact>().createFromParcel(parcel) } else null },
        nextToken = parcel.run { if (parcel.readInt() != 0) parcelableCreator<StringValue>().createFromParcel(parcel) else null }
      )

      override fun newArray(size: Int) = arrayOfNulls<GetCarRentalsResult?>(size)
    }
  }

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    carRentals.let {
      if (it != null) {
        // Presence flag, then element count, then each element
        dest.writeInt(1)
        dest.writeInt(it.size)
        for (item in it) item.writeToParcel(dest, 0)
      } else dest.writeInt(0)
    }
    // The token uses the same flag scheme. The apply block writes the 1 before the token writes
    // itself into the same parcel.
    nextToken.let { if (it != null) it.writeToParcel(dest.apply { writeInt(1) }, 0) else dest.writeInt(0) }
  }
}
