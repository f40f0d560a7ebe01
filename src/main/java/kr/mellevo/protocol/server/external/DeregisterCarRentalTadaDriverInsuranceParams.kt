/*
 * Carries the car rental id and driver insurance id for a request to cancel a driver's insurance,
 * in a form Moshi, kotlinx.serialization and an Android Parcel can all read. The parcel holds the
 * two strings in a fixed order.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

// 드라이버 보험 해지
@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class DeregisterCarRentalTadaDriverInsuranceParams(
  // 예약 아이디
  val carRentalId: String,
  // 드라이버 보험 아이디
  val driverInsuranceId: String
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      // createFromParcel reads carRentalId first and driverInsuranceId second, so swapping these
      // writes would swap the two ids on read.
      writeString(carRentalId)
      writeString(driverInsuranceId)
    }
  }

  companion object {
    @JvmField
    @Suppress("unused")
    val CREATOR = object : Parcelable.Creator<DeregisterCarRentalTadaDriverInsuranceParams> {
      override fun createFromParcel(source: Parcel): DeregisterCarRentalTadaDriverInsuranceParams {
        // Either string read as null from the parcel throws, so neither id can come back missing.
        return DeregisterCarRentalTadaDriverInsuranceParams(
          carRentalId = source.readString()!!,
          driverInsuranceId = source.readString()!!
        )
      }

      override fun newArray(size: Int): Array<out DeregisterCarRentalTadaDriverInsuranceParams?> {
        return arrayOfNulls(size)
      }
    }
  }
}
