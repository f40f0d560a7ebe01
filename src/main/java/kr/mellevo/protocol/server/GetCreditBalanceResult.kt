/*
 * Result that carries one integer credit balance, made Parcelable so it can pass between Android
 * components. The parcel holds only that int, and createFromParcel reads it back from the same
 * position.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class GetCreditBalanceResult(

    val creditBalance: Int

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetCreditBalanceResult> = Creator()
    }

    class Creator : Parcelable.Creator<GetCreditBalanceResult> {
        /**
         * There is no presence flag here, so exactly one int is always read. The parcel must come
         * from this class's writeToParcel.
         */
        override fun createFromParcel(source: Parcel): GetCreditBalanceResult = GetCreditBalanceResult(
            source.readInt()
        )

        override fun newArray(size: Int): Array<GetCreditBalanceResult?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(creditBalance)
    }
}
