/*
 * Carries a single vehicle id string and passes it between Android components through a Parcel,
 * with annotations for kotlinx serialization and a Moshi-generated adapter. The write and read
 * sides must stay in step: writeToParcel puts the id in, and Creator reads it back from the same
 * position.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * 요약된 차량 정보를 포함한 데이터 클래스.
 *
 * @param id 차량 ID
 */
@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
data class CarCompact(
    val id: String,
) : Parcelable {

    // -------------------------------------------------------------------------------------------
    // android parcelable support
    // -------------------------------------------------------------------------------------------

    class Creator : Parcelable.Creator<CarCompact> {
        override fun newArray(size: Int): Array<out CarCompact?> = arrayOfNulls(size)

        /**
         * A null string at this position fails at the !! with a NullPointerException, so no
         * CarCompact is built.
         */
        override fun createFromParcel(parcel: Parcel): CarCompact? {
            return CarCompact(
                id = parcel.readString()!!
            )
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CarCompact> = Creator()

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

}
