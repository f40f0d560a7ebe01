/*
 * Holds a subscription-state result with an optional id, a required state and a label, and writes
 * it to a Parcel by hand. writeToParcel and CREATOR.createFromParcel must use the same field
 * order: presence flag, id, state name, label. GetSubscriptionStateResultJsonAdapter handles the
 * JSON mapping.
 */
package kr.mellevo.protocol.server.subscription

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.StringValue
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class GetSubscriptionStateResult(
    val id: StringValue? = null,
    val state: SubscriptionState,
    val label: String,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The leading 1 or 0 tells the reader whether id's own parcel data follows, because a
        // missing id leaves no other trace in the stream.
        if (this.id != null) {
            dest.writeInt(1)
            this.id.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        // The enum is stored by name rather than ordinal, so reordering constants is harmless, but
        // a renamed constant makes valueOf fail on the reading side.
        dest.writeString(this.state.name)
        dest.writeString(this.label)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetSubscriptionStateResult> = object : Parcelable.Creator<GetSubscriptionStateResult> {
            override fun createFromParcel(source: Parcel): GetSubscriptionStateResult {
                val id: StringValue? = if (source.readInt() != 0) parcelableCreator<StringValue>().createFromParcel(source) else null
                // valueOf throws IllegalArgumentException for a name the enum lacks, and !! throws
                // if the parcel holds a null string.
                val state: SubscriptionState = SubscriptionState.valueOf(source.readString()!!)
                val label: String = source.readString()!!
                return GetSubscriptionStateResult(id, state, label)
            }

            override fun newArray(size: Int): Array<GetSubscriptionStateResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
