/*
 * Holds an optional list of car rental IDs as a request payload that can be sent as JSON or
 * through an Android Parcel, whose form is only the string list.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class BatchGetCarReturnMemosParams(
    val carRentalIds: List<String>? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(carRentalIds)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BatchGetCarReturnMemosParams> {
        override fun createFromParcel(parcel: Parcel): BatchGetCarReturnMemosParams {
            // Reads back the one string list that writeToParcel wrote; a null list written there
            // comes back as null, not as an empty list.
            return BatchGetCarReturnMemosParams(parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<BatchGetCarReturnMemosParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BatchGetCarReturnMemosParams> = Creator()
    }
}
