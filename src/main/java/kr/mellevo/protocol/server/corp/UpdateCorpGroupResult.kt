/*
 * Holds the optional corp group returned by an update and carries it through Android parcels, with
 * annotations for kotlinx and Moshi JSON handling.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class UpdateCorpGroupResult(
    val corpGroup: CorpGroup? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 1 or 0 flag comes before the group so a reader can tell null from present, and CREATOR
        // must read it in this same order.
        parcel.writeInt(if (corpGroup != null) 1 else 0)
        corpGroup?.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateCorpGroupResult> = object : Parcelable.Creator<UpdateCorpGroupResult> {
            override fun createFromParcel(parcel: Parcel): UpdateCorpGroupResult {
                // A zero flag yields a null group, and nothing further is read from the parcel.
                return UpdateCorpGroupResult(if (parcel.readInt() != 0) CorpGroup.CREATOR.createFromParcel(parcel) else null)
            }

            override fun newArray(size: Int): Array<UpdateCorpGroupResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
