/*
 * Holds the single product identifier sent in a promotion pass detail request, and moves it
 * through Moshi JSON, kotlinx serialization and Android parcels. The parcel form is one string:
 * writeToParcel writes it and Creator reads it back, with CREATOR as the entry point Android looks
 * up.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class GetPromotionMellevoPassDetailParams(
  @SerialName("productId")
  val productId: String,
) : Parcelable {

  class Creator : Parcelable.Creator<GetPromotionMellevoPassDetailParams> {
    override fun createFromParcel(source: Parcel): GetPromotionMellevoPassDetailParams {
      return GetPromotionMellevoPassDetailParams(
        productId = source.readString()!!,
      )
    }

    override fun newArray(size: Int): Array<GetPromotionMellevoPassDetailParams?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<GetPromotionMellevoPassDetailParams> = Creator()
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(productId)
  }
}
