/*
 * Request data for editing a business profile: a required id plus three optional fields, where
 * null means absent. Parcels hold id, then for cardId, email and autoSendEmail in turn a 0/1 flag
 * followed by the value only when the flag is 1.
 */
package kr.mellevo.protocol.server.businessProfile

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.BoolValue
import kr.mellevo.protocol.StringValue
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
data class EditBusinessProfileParams(
  val id: String,
  val cardId: StringValue? = null,
  val email: StringValue? = null,
  val autoSendEmail: BoolValue? = null,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int,
  ) {
    parcel.writeString(id)
    // The flag lets null survive a round trip; createFromParcel reads these blocks strictly in
    // this order, so reordering or dropping one shifts every later read.
    if (cardId == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      cardId.writeToParcel(parcel, 0)
    }
    if (email == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      email.writeToParcel(parcel, 0)
    }
    if (autoSendEmail == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      autoSendEmail.writeToParcel(parcel, 0)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<EditBusinessProfileParams> = object : Parcelable.Creator<EditBusinessProfileParams> {
      override fun createFromParcel(parcel: Parcel): EditBusinessProfileParams = EditBusinessProfileParams(
          id = parcel.readString()!!, 
          cardId = if (parcel.readInt() != 0) parcelableCreator<StringValue>().createFromParcel(parcel) else null, 
          email = if (parcel.readInt() != 0) parcelableCreator<StringValue>().createFromParcel(parcel) else null, 
          autoSendEmail = if (parcel.readInt() != 0) BoolValue.CREATOR.createFromParcel(parcel) else null, 
        )

      override fun newArray(size: Int): Array<EditBusinessProfileParams?> = arrayOfNulls(size)
    }
  }
}
