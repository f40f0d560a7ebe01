/*
 * Holds a task message, title and Type used to prompt the end of a rental, and can be serialized
 * by Moshi, kotlinx.serialization and Android Parcel. The Parcel form writes three strings in
 * field order, with the type stored as its enum name, and CREATOR reads them back in the same
 * order.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

/**
 *
 * @param message 할일 태스크 메시지
 * @param title 할일 태스크 제목
 * @param type 할일 타입
 */

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
public data class CarReturnAdviceTask(

    val message: String,

    val title: String,

    val type: Type,
) : android.os.Parcelable {

    /**
     * 이용 종료 유도를 위한 할일 타입
     *
     */
    @KeepClassMembers
    public enum class Type {
        /**
         * 일반 할일
         */
        @MemberAnnotation
        NORMAL,
        /**
         * 최소충전량 미달 관련 예약 할일
         */
        INSUFFICIENT_CHARGE,
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel. Because type is stored by name, renaming a
     * constant makes parcels written earlier fail in enumValueOf.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(message)
        writeString(title)
        writeString(type.name)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<CarReturnAdviceTask> =
            object : Parcelable.Creator<CarReturnAdviceTask> {
                // Each readString()!! throws if the string it reads was written as null.
                override fun createFromParcel(parcel: Parcel): CarReturnAdviceTask = with(parcel) {
                    CarReturnAdviceTask(
                        message = readString()!!,
                        title = readString()!!,
                        type = enumValueOf(readString()!!),
                    )
                }

                override fun newArray(size: Int): Array<CarReturnAdviceTask?> = arrayOfNulls(size)
            }
    }
}
