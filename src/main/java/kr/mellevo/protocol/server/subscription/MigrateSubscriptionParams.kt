/*
 * Carries one product id as a value that Moshi, kotlinx.serialization and Android Parcels can all
 * handle. writeToParcel writes the id as a single string, and Creator reads it back from the same
 * position, so the two must change together.
 */
package kr.mellevo.protocol.server.subscription

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class MigrateSubscriptionParams(
  val productId: String,
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
    writeString(productId)
  }

  class Creator : Parcelable.Creator<MigrateSubscriptionParams> {
    override fun createFromParcel(parcel: Parcel): MigrateSubscriptionParams =
      MigrateSubscriptionParams(
        productId = parcel.readString()!!
      )

    override fun newArray(size: Int): Array<MigrateSubscriptionParams?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MigrateSubscriptionParams> = Creator()
  }
}
