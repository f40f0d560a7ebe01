/*
 * Holds one corporate reservation record with dates, people, tachometer readings and distances.
 * Its fields are encoded as JSON through kotlinx serialization under the listed key names, and a
 * Moshi adapter is also generated for it. It can also be passed between Android components as a
 * Parcelable, written by writeToParcel and rebuilt by Creator. Those two methods must handle the
 * fields in the same order, or every later read is misaligned.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Int32Value
import kr.mellevo.protocol.StringValue
import proguard.annotation.KeepClassMembers

/**
 * The three wrapped values default to null, so kotlinx serialization decodes JSON that lacks those
 * keys as null rather than failing.
 */
@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class CorpReservationDetail(
    @SerialName(value = "startDate")
    val startDate: String,

    @SerialName(value = "department")
    val department: String,

    @SerialName(value = "memberName")
    val memberName: String,

    @SerialName(value = "tachometerBeforeDriving")
    val tachometerBeforeDriving: Int,

    @SerialName(value = "tachometerAfterDriving")
    val tachometerAfterDriving: Int,

    @SerialName(value = "distance")
    val distance: Int,

    @SerialName(value = "commuteDistance")
    val commuteDistance: Int32Value? = null,

    @SerialName(value = "workDistance")
    val workDistance: Int32Value? = null,

    @SerialName(value = "etc")
    val etc: StringValue? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CorpReservationDetail> = Creator()
    }
    class Creator : Parcelable.Creator<CorpReservationDetail> {
        /**
         * Reads three strings, then three ints, then one flag per optional field, where a nonzero
         * flag means the wrapped value follows. The !! throws if a null string was read, which
         * writeToParcel never writes for these non-null fields.
         */
        override fun createFromParcel(parcel: Parcel): CorpReservationDetail = CorpReservationDetail(
            startDate = parcel.readString()!!,
            department = parcel.readString()!!,
            memberName = parcel.readString()!!,
            tachometerBeforeDriving = parcel.readInt(),
            tachometerAfterDriving = parcel.readInt(),
            distance = parcel.readInt(),
            commuteDistance = if (parcel.readInt() != 0) Int32Value.CREATOR.createFromParcel(parcel) else null,
            workDistance = if (parcel.readInt() != 0) Int32Value.CREATOR.createFromParcel(parcel) else null,
            etc = if (parcel.readInt() != 0) parcelableCreator<StringValue>().createFromParcel(parcel) else null
        )
        override fun newArray(size: Int): Array<CorpReservationDetail?> = arrayOfNulls(size)
    }
    /**
     * Example: with commuteDistance null and workDistance present, the parcel gets 0, then 1
     * followed by the Int32Value's own data, then the flag for etc.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startDate)
        parcel.writeString(department)
        parcel.writeString(memberName)
        parcel.writeInt(tachometerBeforeDriving)
        parcel.writeInt(tachometerAfterDriving)
        parcel.writeInt(distance)
        commuteDistance?.let{
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run { parcel.writeInt(0) }
        workDistance?.let{
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run { parcel.writeInt(0) }
        etc?.let{
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run { parcel.writeInt(0) }
    }
    /**
     * Null wrapped values are appended as the text "null".
     */
    override fun toString(): String = buildString {
        append("CorpReservationDetail")
        append("(")
        append("startDate=")
        append(startDate)
        append(", ")
        append("department=")
        append(department)
        append(", ")
        append("memberName=")
        append(memberName)
        append(", ")
        append("tachometerBeforeDriving=")
        append(tachometerBeforeDriving)
        append(", ")
        append("tachometerAfterDriving=")
        append(tachometerAfterDriving)
        append(", ")
        append("distance=")
        append(distance)
        append(", ")
        append("commuteDistance=")
        append(commuteDistance)
        append(", ")
        append("workDistance=")
        append(workDistance)
        append(", ")
        append("etc=")
        append(etc)
        append(")")
    }
}
