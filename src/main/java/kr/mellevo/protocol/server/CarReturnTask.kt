/*
 * Holds a return-flow task: a required type plus up to five optional payloads, serializable via
 * Moshi and kotlinx and parceled by hand for Android. writeToParcel writes the type name, then for
 * each payload in declaration order an int flag followed by that payload's own parcel data;
 * CREATOR reads the same sequence back, so both sides must keep the same field order.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class CarReturnTask(
    val type: CarReturnTaskType,
    val reportCarLocation: ReportCarLocationTask? = null,
    val question: ReturnLocationQuestionTask? = null,
    val showReturnLocation: ShowReturnLocationTask? = null,
    val carReturnAdvice: CarReturnAdviceTask? = null,
    val postReturnMemoTask: PostReturnMemoTask? = null,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        // Read back with valueOf, which throws for a name with no matching constant.
        parcel.writeString(type.name)
        // Present payloads get flag 1 then their data; null writes only 0. With only question set:
        // name, 0, 1 and question data, 0, 0, 0.
        reportCarLocation?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        question?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        showReturnLocation?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        carReturnAdvice?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        postReturnMemoTask?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<CarReturnTask> {
            override fun createFromParcel(parcel: android.os.Parcel): CarReturnTask {
                // Kotlin evaluates named arguments in the order written, so this argument order is
                // the read order and must match writeToParcel.
                return CarReturnTask(
                    type = CarReturnTaskType.valueOf(parcel.readString()!!),
                    reportCarLocation = if (parcel.readInt() != 0) ReportCarLocationTask.CREATOR.createFromParcel(parcel) else null,
                    question = if (parcel.readInt() != 0) ReturnLocationQuestionTask.CREATOR.createFromParcel(parcel) else null,
                    showReturnLocation = if (parcel.readInt() != 0) parcelableCreator<ShowReturnLocationTask>().createFromParcel(parcel) else null,
                    carReturnAdvice = if (parcel.readInt() != 0) CarReturnAdviceTask.CREATOR.createFromParcel(parcel) else null,
                    postReturnMemoTask = if (parcel.readInt() != 0) PostReturnMemoTask.CREATOR.createFromParcel(parcel) else null,
                )
            }

            // Returns an all-null array of the requested size.
            override fun newArray(size: Int): Array<CarReturnTask?> {
                return arrayOfNulls(size)
            }
        }
    }
}
