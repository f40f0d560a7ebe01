/*
 * Carries a message with two optional car-return tasks and moves them across Android Parcels.
 * writeToParcel and Creator.createFromParcel must use the same field order: the message string,
 * then a flag and task for positive, then a flag and task for negative.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class ReturnLocationQuestionTask(
    val message: String,
    val positive: CarReturnTask? = null,
    val negative: CarReturnTask? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        // Each optional task is preceded by a presence flag: 1 when set, 0 when null
        if (positive != null) {
            parcel.writeInt(1)
            positive.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (negative != null) {
            parcel.writeInt(1)
            negative.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ReturnLocationQuestionTask> {
        override fun createFromParcel(parcel: Parcel): ReturnLocationQuestionTask {
            // Reads the fields back in the order they were written. A null message string fails
            // the non-null assertion. A zero flag yields null for that task without reading any
            // task data.
            return ReturnLocationQuestionTask(
                parcel.readString()!!,
                if (parcel.readInt() != 0) CarReturnTask.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) CarReturnTask.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<ReturnLocationQuestionTask?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field so Android's Parcelable machinery can find the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ReturnLocationQuestionTask> = Creator()
    }
}
