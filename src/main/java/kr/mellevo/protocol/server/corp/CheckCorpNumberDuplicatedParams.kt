/*
 * Carries a corporation number for a duplicate check, with optional paging values, and can be sent
 * as JSON or as an Android Parcel. In the Parcel form, an int flag comes before each optional
 * Int32Value: 1 when the value is present and 0 when it is absent. Creator reads the string, then
 * each flag and its value, in exactly the order they were written.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kr.mellevo.protocol.Int32Value

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
data class CheckCorpNumberDuplicatedParams(
    val corpNumber: String,
    val page: Int32Value? = null,
    val pageSize: Int32Value? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(corpNumber)
        // For example, with page present and pageSize null, the parcel holds the string, then 1,
        // then page's data, then 0.
        if (page != null) {
            parcel.writeInt(1)
            page.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (pageSize != null) {
            parcel.writeInt(1)
            pageSize.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<CheckCorpNumberDuplicatedParams> {
        override fun createFromParcel(parcel: Parcel): CheckCorpNumberDuplicatedParams {
            return CheckCorpNumberDuplicatedParams(
                corpNumber = parcel.readString()!!,
                page = if (parcel.readInt() != 0) {
                    Int32Value.CREATOR.createFromParcel(parcel)
                } else null,
                pageSize = if (parcel.readInt() != 0) {
                    Int32Value.CREATOR.createFromParcel(parcel)
                } else null
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<CheckCorpNumberDuplicatedParams>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckCorpNumberDuplicatedParams> = Creator()
    }
}
