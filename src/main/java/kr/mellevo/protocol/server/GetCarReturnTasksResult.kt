/*
 * Holds an optional list of car-return tasks and writes it to a Parcel as a presence flag, then
 * the list size and each task in order, which the Creator reads back in the same order.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
data class GetCarReturnTasksResult(
	val tasks: List<CarReturnTask>? = null
) : Parcelable {
	override fun describeContents() = 0
	override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
		// Flag 1 means a size and that many tasks follow, while a lone 0 stands for a null list,
		// so an empty list writes 1 and then 0.
		if (tasks != null) {
			writeInt(1)
			parcel.writeInt(tasks.size)
			for (task in tasks) {
				task.writeToParcel(parcel, 0)
			}
		} else {
			parcel.writeInt(0)
		}
	}

	class Creator : Parcelable.Creator<GetCarReturnTasksResult> {
		override fun newArray(size: Int) = arrayOfNulls<GetCarReturnTasksResult?>(size)
		override fun createFromParcel(parcelIn: Parcel) = parcelIn.run {
			GetCarReturnTasksResult(
				tasks = if (parcelIn.readInt() != 0) {
					// The size is read before the tasks, so the list is built by calling the task
					// creator exactly that many times on the same parcel.
					List(parcelIn.readInt()) { CarReturnTask.CREATOR.createFromParcel(parcelIn) }
				} else {
					null
				}
			)
		}
	}

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<GetCarReturnTasksResult> = Creator()
	}
}
