/*
 * Holds one page of reservation chat channels, an optional continuation token and an unread
 * message count. A generated adapter turns it into JSON, and it is a Parcelable so it can be
 * passed between Android components. writeToParcel and Creator.createFromParcel form a pair that
 * must handle fields in exactly the same order. Each nullable field is preceded by an int flag,
 * and the list is also preceded by its size.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.StringValue
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
public data class GetReservationChatChannelsResult(
  public val channels: List<ReservationChatChannel>? = null,
  public val nextToken: StringValue? = null,
  public val unreadMessageCount: Long,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    val channels = channels
    if (channels == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // For example, a list of two channels with a null token writes 1, 2, both channels, 0, and
      // then the count.
      parcel.writeInt(channels.size)
      val list = channels.iterator()
      while (list.hasNext()) {
        list.next().writeToParcel(parcel, 0)
      }
    }
    val nextToken = nextToken
    if (nextToken == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      nextToken.writeToParcel(parcel, 0)
    }
    parcel.writeLong(unreadMessageCount)
  }

  public class Creator : Parcelable.Creator<GetReservationChatChannelsResult> {
    override fun createFromParcel(parcel: Parcel): GetReservationChatChannelsResult {
      // Any nonzero flag counts as present, which matches the 1 written for a non-null list.
      val channels = when (parcel.readInt()) {
        0 -> null
        else -> {
          val size = parcel.readInt()
          // The size read from the parcel presizes the list, and each element is rebuilt through
          // the ReservationChatChannel creator.
          val list = ArrayList<ReservationChatChannel>(size)
          repeat(size) {
            list += parcelableCreator<ReservationChatChannel>().createFromParcel(parcel)
          }
          list
        }
      }
      // Read after the list and before the count, mirroring the write order; a zero flag means no
      // token bytes follow.
      val nextToken = if (parcel.readInt() == 0) null else parcelableCreator<StringValue>().createFromParcel(parcel)
      val unreadMessageCount = parcel.readLong()
      return GetReservationChatChannelsResult(
        channels = channels,
        nextToken = nextToken,
        unreadMessageCount = unreadMessageCount
      )
    }

    override fun newArray(size: Int): Array<GetReservationChatChannelsResult?> =
        kotlin.arrayOfNulls(size)
  }

  public companion object {
    /**
     * JvmField exposes CREATOR as a static field, which is where Android looks for a Parcelable's
     * creator.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<GetReservationChatChannelsResult> = Creator()
  }
}
