/*
 * Defines a result type with no fields that can pass through Android parcels and is marked for
 * kotlinx and Moshi serialization. Its parcel form is a single int marker.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
class SendReceiptEmailResult : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Writes a presence marker of 1. createFromParcel below returns null when it reads 0 and a new
    // instance otherwise.
    parcel.writeInt(1)
  }

  class Creator : Parcelable.Creator<SendReceiptEmailResult> {
    override fun createFromParcel(parcel: Parcel): SendReceiptEmailResult? {
      val presentFlag = parcel.readInt()
      if (presentFlag == 0) {
        return null
      } else { 
        return SendReceiptEmailResult()
      }  
    }

    override fun newArray(size: Int): Array<SendReceiptEmailResult?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SendReceiptEmailResult> = Creator()
  }
}
