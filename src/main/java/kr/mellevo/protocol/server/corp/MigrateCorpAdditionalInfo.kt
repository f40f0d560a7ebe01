/*
 * Carries five corporation details that can be passed between Android components as a Parcel, with
 * Moshi and kotlinx serialization enabled by its annotations. writeToParcel and
 * CREATOR.createFromParcel form a pair that must handle the fields in exactly the same order.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
data class MigrateCorpAdditionalInfo(
    val adminMemberId: String,
    val scale: Int,
    val contactNumber: String,
    val department: String,
    val businessProfileEmail: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is adminMemberId, scale, contactNumber, department, businessProfileEmail;
     * changing it without changing createFromParcel shifts every value read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adminMemberId)
        parcel.writeInt(scale)
        parcel.writeString(contactNumber)
        parcel.writeString(department)
        parcel.writeString(businessProfileEmail)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MigrateCorpAdditionalInfo> {
            override fun createFromParcel(parcel: Parcel): MigrateCorpAdditionalInfo {
                return MigrateCorpAdditionalInfo(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            // The Parcelable framework calls this to create typed arrays, whose elements start as
            // null.
            override fun newArray(size: Int): Array<MigrateCorpAdditionalInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
