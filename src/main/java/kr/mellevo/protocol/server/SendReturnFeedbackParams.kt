/*
 * Carries return feedback between Android components as a Parcelable and is also marked for Moshi
 * and kotlinx serialization. The feedback is a reservation id, a GOOD or BAD type, an optional
 * memo and optional question ids. writeToParcel and Creator.createFromParcel must keep the same
 * order: id, enum name, memo flag then memo, string list.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.StringValue
import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class SendReturnFeedbackParams(
  val reservationId: String,
  val type: FeedbackType,
  val memo: StringValue?=null,
  val questionIds: List<String>?=null,
) : Parcelable {

  @KeepClassMembers
  enum class FeedbackType {
    @MemberAnnotation
    GOOD,
    BAD,
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(reservationId)
    // The enum is stored by its name and read back with valueOf, so renaming a constant makes
    // valueOf throw on parcels that hold the old name.
    parcel.writeString(type.name)
    if (memo != null) {
      parcel.writeInt(1)
      memo.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
    parcel.writeStringList(questionIds)
  }

  class Creator : Parcelable.Creator<SendReturnFeedbackParams> {
    override fun createFromParcel(parcel: Parcel): SendReturnFeedbackParams {
      return SendReturnFeedbackParams(
      reservationId = parcel.readString()!!,
      type = FeedbackType.valueOf(parcel.readString()!!),
      memo = if ((parcel.readInt()) != 0) {
        parcelableCreator<StringValue>().createFromParcel(parcel)
      } else {
        null
      },
      questionIds = parcel.createStringArrayList()
      )
    }

    override fun newArray(size: Int): Array<SendReturnFeedbackParams?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SendReturnFeedbackParams> = Creator()
  }
}
