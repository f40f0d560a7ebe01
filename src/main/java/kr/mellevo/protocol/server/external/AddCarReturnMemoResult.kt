/*
 * Carries an optional CarReturnMemo and writes it to or restores it from an Android Parcel. The
 * layout is a presence int, 1 or 0, followed by the memo's own parcel data only when present.
 * createFromParcel reads in that same order, so changing either side alone misreads the stream.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kr.mellevo.protocol.server.CarReturnMemo
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class AddCarReturnMemoResult(val memo: CarReturnMemo? = null) : Parcelable {

  override fun describeContents() = 0
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (memo != null) {
        parcel.writeInt(1)
        memo.writeToParcel(parcel, 0)
    } else {
        parcel.writeInt(0)
    }
  }

  class Creator : Parcelable.Creator<AddCarReturnMemoResult> {
    override fun createFromParcel(parcel: Parcel): AddCarReturnMemoResult {
      return AddCarReturnMemoResult(
        if (parcel.readInt() != 0) parcelableCreator<CarReturnMemo>().createFromParcel(parcel) else null
      )
    }
    override fun newArray(size: Int) = arrayOfNulls<AddCarReturnMemoResult?>(size)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<AddCarReturnMemoResult> = Creator()
  }
}
