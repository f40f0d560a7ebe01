/*
 * Wraps an optional CarStateReport as a result value that can be read and written as JSON and sent
 * through an Android Parcel. writeToParcel writes a presence flag and then the report, and Creator
 * reads the flag before deciding whether to read a report, so both sides must keep that order.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
public data class GetReportedCarStateResult(
    val carStateReport: CarStateReport? = null
  ) : Parcelable {
  public override fun describeContents(): Int = 0

  public override fun writeToParcel(parcel: Parcel, flags: Int) {
    carStateReport.apply {
      if (this != null) {
        // A leading int of 1 marks a present report and 0 marks null, which createFromParcel
        // checks before reading any report data.
        parcel.writeInt(1)
        this.writeToParcel(parcel, 0)
      } else {
        parcel.writeInt(0)
      }
    }
  }

  public class Creator : Parcelable.Creator<GetReportedCarStateResult> {
    public override fun createFromParcel(parcel: Parcel): GetReportedCarStateResult =
        GetReportedCarStateResult(
        carStateReport = if (parcel.readInt() != 0) CarStateReport.CREATOR.createFromParcel(parcel) else null
    )

    public override fun newArray(size: Int): Array<GetReportedCarStateResult?> = arrayOfNulls(size)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<GetReportedCarStateResult> = Creator()
  }
}
