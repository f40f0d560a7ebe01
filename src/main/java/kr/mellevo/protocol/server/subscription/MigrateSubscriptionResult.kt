/*
 * Holds the result of a subscription migration: an optional SubscriptionView and a required
 * welcome message, serializable through Moshi, kotlinx.serialization and Parcel.
 */
package kr.mellevo.protocol.server.subscription

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class MigrateSubscriptionResult(
  val subscription: SubscriptionView? = null,
  val welcomeMessage: String,
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
    // A leading int flag of 1 or 0 records whether a SubscriptionView follows. createFromParcel
    // reads this flag before it decides whether to read one.
    if (subscription != null) {
      writeInt(1)
      subscription.writeToParcel(dest, 0)
    } else {
      writeInt(0)
    }
    writeString(welcomeMessage)
  }

  class Creator : Parcelable.Creator<MigrateSubscriptionResult> {
    /**
     * Values are read back in the order written: flag, optional subscription, then message. The !!
     * throws if the message slot holds null.
     */
    override fun createFromParcel(parcel: Parcel): MigrateSubscriptionResult =
      MigrateSubscriptionResult(
        subscription = if (parcel.readInt() != 0) parcelableCreator<SubscriptionView>().createFromParcel(parcel)
        else null,
        welcomeMessage = parcel.readString()!!
      )

    override fun newArray(size: Int): Array<MigrateSubscriptionResult?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MigrateSubscriptionResult> = Creator()
  }
}
