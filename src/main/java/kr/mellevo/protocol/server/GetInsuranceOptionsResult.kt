/*
 * Holds an insurance option list and a default option id, both optional, and can be sent as JSON
 * or packed into an Android Parcel. writeToParcel and the Creator keep the same field order and
 * the same integer markers, so a parcel written by one is read back by the other. An empty list is
 * written as flag 1 with size 0, which is not the same as a null list.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.StringValue
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class GetInsuranceOptionsResult(
    val options: List<InsuranceOption>? = null,
    val defaultOptionId: StringValue? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetInsuranceOptionsResult> = GetInsuranceOptionsResult.Creator()
    }

    class Creator : Parcelable.Creator<GetInsuranceOptionsResult> {
        override fun createFromParcel(`in`: Parcel): GetInsuranceOptionsResult {
            // Reads fields in the order writeToParcel wrote them: options with flag 1, two entries
            // and a null default arrive as ints 1, 2, two option records, then 0.
            return GetInsuranceOptionsResult(
                if (`in`.readInt() == 0) null else ArrayList(
                    List(`in`.readInt()) { parcelableCreator<InsuranceOption>().createFromParcel(`in`) }
                ),
                if (`in`.readInt() == 0) null else parcelableCreator<StringValue>().createFromParcel(`in`)
            )
        }

        /**
         * Gives a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<GetInsuranceOptionsResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag; the list also by its size.
        if (options != null) {
            dest.writeInt(1)
            dest.writeInt(options.size)
            for (option in options) {
                option.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        if (defaultOptionId != null) {
            dest.writeInt(1)
            defaultOptionId.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }
}
