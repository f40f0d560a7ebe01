/*
 * Parcelable request carrying a single carRentalId, written and read back as one string.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class SendReceiptEmailParams(
  val carRentalId: String
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SendReceiptEmailParams> = Creator()
  }
  class Creator : Parcelable.Creator<SendReceiptEmailParams> {
    /**
     * The !! throws if the parcel holds a null string at this position; writeToParcel writes the
     * non-null carRentalId, so the two match when used together.
     */
    override fun createFromParcel(source: Parcel) = SendReceiptEmailParams(source.readString()!!)
    override fun newArray(size: Int): Array<SendReceiptEmailParams?> = arrayOfNulls(size)
  }
  override fun describeContents() = 0x0
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(carRentalId)
  }
}
