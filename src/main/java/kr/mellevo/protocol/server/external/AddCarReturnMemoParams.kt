/*
 * Holds an optional CarReturnMemoRequest and can be passed as an Android Parcel, besides carrying
 * the JSON and serialization annotations. writeToParcel and Creator.createFromParcel must agree on
 * one layout: an int presence flag, then the nested request only when that flag is non-zero.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kr.mellevo.protocol.server.CarReturnMemoRequest
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class AddCarReturnMemoParams(val memo: CarReturnMemoRequest? = null) : Parcelable {

  override fun describeContents() = 0
  /**
   * The flags argument is not forwarded; the nested request is always written with 0.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (memo != null) {
        parcel.writeInt(1)
        memo.writeToParcel(parcel, 0)
    } else {
        parcel.writeInt(0)
    }
  }

  class Creator : Parcelable.Creator<AddCarReturnMemoParams> {
    override fun createFromParcel(parcel: Parcel): AddCarReturnMemoParams {
      return AddCarReturnMemoParams(
        if (parcel.readInt() != 0) parcelableCreator<CarReturnMemoRequest>().createFromParcel(parcel) else null
      )
    }
    override fun newArray(size: Int) = arrayOfNulls<AddCarReturnMemoParams?>(size)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<AddCarReturnMemoParams> = Creator()
  }
}
