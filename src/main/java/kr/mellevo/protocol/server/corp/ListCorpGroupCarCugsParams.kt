/*
 * Holds one required group identifier and carries it through JSON and Android Parcels. The Parcel
 * write and read must keep the same single-string layout.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class ListCorpGroupCarCugsParams(

    @Required
    @SerialName("groupId")
    val groupId: String

) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(groupId)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ListCorpGroupCarCugsParams> {

            // Reads back the one string that writeToParcel wrote. A null string in the parcel
            // fails with a NullPointerException at the non-null assertion.
            override fun createFromParcel(parcel: Parcel) = ListCorpGroupCarCugsParams(
                groupId = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<ListCorpGroupCarCugsParams?> = arrayOfNulls(size)

        }

    }

}
