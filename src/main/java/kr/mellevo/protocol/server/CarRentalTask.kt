/*
 * Describes one car-rental task as an immutable record that can go to JSON and through an Android
 * Parcel. The Parcel form is coded by hand: writeToParcel writes fields in declaration order and
 * Creator.createFromParcel reads them back in the same order, so the two must change together.
 * Enums are stored by name, and each optional nested value is preceded by an int flag of 1 or 0.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import app.annotations.MemberAnnotation
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kr.mellevo.protocol.Int64Value
import kr.mellevo.protocol.StringValue
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class CarRentalTask(
    val id: String,
    val type: CarRentalTaskType,
    val name: String,
    val message: String,
    val tags: List<String>? = null,
    val action: CarRentalTaskAction? = null,
    val expiresAt: Int64Value? = null,
    val imageUrl: StringValue? = null,
    val color: Color,
    val warningMessage: StringValue? = null
) : Parcelable {

    @KeepClassMembers
    enum class Color {
        @MemberAnnotation UNKNOWN_COLOR,
        BLUE,
        RED,
        GREY
    }

    class Creator : Parcelable.Creator<CarRentalTask> {
        override fun newArray(size: Int): Array<CarRentalTask?> = arrayOfNulls(size)
        /**
         * Reads fields by position. A flag of 0 gives null and reads nothing more for that field,
         * while an unknown enum name makes valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(source: Parcel) = CarRentalTask(
            source.readString()!!,
            CarRentalTaskType.valueOf(source.readString()!!),
            source.readString()!!,
            source.readString()!!,
            source.createStringArrayList(),
            if (source.readInt() != 0) parcelableCreator<CarRentalTaskAction>().createFromParcel(source) else null,
            if (source.readInt() != 0) Int64Value.CREATOR.createFromParcel(source) else null,
            if (source.readInt() != 0) parcelableCreator<StringValue>().createFromParcel(source) else null,
            Color.valueOf(source.readString()!!),
            if (source.readInt() != 0) parcelableCreator<StringValue>().createFromParcel(source) else null
        )
    }

    companion object {

        /**
         * JvmField makes CREATOR a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CarRentalTask> = Creator()
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // Stored by name, not ordinal, so the reader must find a constant with exactly this name.
        dest.writeString(type.name)
        dest.writeString(name)
        dest.writeString(message)
        // A null list is written so that createStringArrayList returns null again.
        dest.writeStringList(tags)
        // The 1 flag goes before the nested data so the reader knows to call the matching creator,
        // and an absent value writes only 0.
        action?.run {
            dest.writeInt(1)
            writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
        expiresAt?.run {
            dest.writeInt(1)
            writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
        imageUrl?.run {
            dest.writeInt(1)
            writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
        dest.writeString(color.name)
        warningMessage?.run {
            dest.writeInt(1)
            writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
    }
}
