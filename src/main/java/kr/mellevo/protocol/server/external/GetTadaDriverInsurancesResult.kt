/*
 * Carries one page of driver insurance records plus an optional token for the next page. It can be
 * read from JSON through the generated Moshi adapter and passed between Android components as a
 * Parcelable. writeToParcel and CREATOR must use the same order. First comes a presence int for
 * the list, then its size and its elements. After that come a presence int and the body for the
 * token.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.StringValue
import proguard.annotation.KeepClassMembers

@Serializable @JsonClass(generateAdapter = true) @KeepClassMembers
data class GetTadaDriverInsurancesResult(
    val driverInsurances: List<TadaDriverInsurance>? = null,
    val nextToken: StringValue? = null
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GetTadaDriverInsurancesResult> = object : Parcelable.Creator<GetTadaDriverInsurancesResult> {
            override fun createFromParcel(parcel: Parcel) = GetTadaDriverInsurancesResult(
                driverInsurances = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<TadaDriverInsurance>(size).apply {
                        repeat(size) { add(TadaDriverInsurance.CREATOR.createFromParcel(parcel)) }
                    }
                } else null,
                nextToken = if (parcel.readInt() != 0) parcelableCreator<StringValue>().createFromParcel(parcel) else null
            )
            override fun newArray(size: Int): Array<GetTadaDriverInsurancesResult?> = arrayOfNulls(size)
        }
    }
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The local copy lets the compiler smart-cast the property to non-null inside the branch.
        val driverInsurances = driverInsurances
        if (driverInsurances != null) {
            // presence flag, then element count, then the elements
            parcel.writeInt(1)
            parcel.writeInt(driverInsurances.size)
            for (item in driverInsurances) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        val nextToken = nextToken
        if (nextToken != null) {
            parcel.writeInt(1)
            nextToken.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }
}
