/*
 * Holds the old corp id and the new corp member id so they can travel as JSON or in a Parcel;
 * writeToParcel and Creator.createFromParcel must handle the two strings in the same order.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class SimpleMigrateCorpParams(
    val oldCorpId: String,
    val newCorpMemberId: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(oldCorpId)
        parcel.writeString(newCorpMemberId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SimpleMigrateCorpParams> {
        override fun createFromParcel(parcel: Parcel): SimpleMigrateCorpParams {
            // If either string slot in the parcel is null, `!!` throws NullPointerException.
            return SimpleMigrateCorpParams(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SimpleMigrateCorpParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimpleMigrateCorpParams> = Creator()
    }
}
