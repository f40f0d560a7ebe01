/*
 * Corp is a company record that can be serialized by kotlinx.serialization and Moshi and passed
 * between Android components as a Parcelable. writeToParcel flattens the fields into a fixed
 * sequence. Creator.createFromParcel reads that same sequence back into a new instance, and
 * CREATOR exposes that reader to the platform.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers
import app.annotations.MemberAnnotation

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class Corp(
    val id: String,
    val name: String,
    val corpNumber: String,
    val zipcode: String,
    val address1: String,
    val address2: String,
    val president: String,
    val businessCondition: String,
    val businessType: String,
    val adminName: String,
    val contactNumber: String,
    val department: String,
    val authFile: String,
    val authStatus: AuthStatus,
    val fixDeductibleProduct: String,
    val level: Level,
    val isSendEmail: Boolean,
    val isDeferred: Boolean,
    val recipients: List<String>? = null
) : Parcelable {

    /**
     * Values are written positionally with no field tags, so this order must match the argument
     * order in createFromParcel exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(corpNumber)
        parcel.writeString(zipcode)
        parcel.writeString(address1)
        parcel.writeString(address2)
        parcel.writeString(president)
        parcel.writeString(businessCondition)
        parcel.writeString(businessType)
        parcel.writeString(adminName)
        parcel.writeString(contactNumber)
        parcel.writeString(department)
        parcel.writeString(authFile)
        // Enums travel as their constant names and are rebuilt with valueOf, which throws
        // IllegalArgumentException for a name that matches no constant.
        parcel.writeString(authStatus.name)
        parcel.writeString(fixDeductibleProduct)
        parcel.writeString(level.name)
        // Booleans are encoded as 1 or 0 and decoded with != 0, so true round-trips as 1.
        parcel.writeInt(if (isSendEmail) 1 else 0)
        parcel.writeInt(if (isDeferred) 1 else 0)
        // A null recipients list is written as a null list, and createStringArrayList returns null
        // for it.
        parcel.writeStringList(recipients)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    @KeepClassMembers
    enum class AuthStatus {
        @MemberAnnotation UNKNOWN_AUTH_STATUS,
        APPLY,
        COMPLETE,
        CANCEL
    }

    @KeepClassMembers
    enum class Level {
        /**
         * 비활성
         */
        @MemberAnnotation INACTIVE,

        /**
         * 활성
         */
        ACTIVE,

        /**
         * 미수
         */
        UNPAID
    }

    class Creator : Parcelable.Creator<Corp> {
        /**
         * Each readString()!! throws NullPointerException if a null string sits in that slot.
         */
        override fun createFromParcel(parcel: Parcel): Corp {
            return Corp(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                AuthStatus.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                Level.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<Corp?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Corp> = Creator()
    }
}
