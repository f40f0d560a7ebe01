/*
 * Holds a credit usage count and an optional BoolValue, and writes both to a Parcel that Creator
 * reads back in the same order. The optional value is preceded by an int flag, 1 if present and 0
 * if absent.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.BoolValue
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
public data class CreditDiscountOption(
        val creditUsage: Int,
        val useCreditAfterBoarding: BoolValue? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // creditUsage must come first because createFromParcel reads it first.
        dest.writeInt(creditUsage)
        // apply returns the non-null receiver, so the elvis branch runs only when
        // useCreditAfterBoarding is null.
        useCreditAfterBoarding
                ?.apply {
                    dest.writeInt(1)
                    writeToParcel(dest, 0)
                }
                ?: dest.writeInt(0)

    }

    public class Creator : Parcelable.Creator<CreditDiscountOption> {
        override fun createFromParcel(source: Parcel): CreditDiscountOption = CreditDiscountOption(
                creditUsage = source.readInt(),
                useCreditAfterBoarding = source.takeIf { it.readInt() != 0 }?.run {
                    BoolValue.CREATOR.createFromParcel(this)
                }
        )

        override fun newArray(size: Int): Array<CreditDiscountOption?> = arrayOfNulls(size)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<CreditDiscountOption> = Creator()
    }
}
