/*
 * Wraps an optional TadaDriverInsurance as a purchase response and moves it across Android
 * Parcels. writeToParcel emits a presence flag followed by the nested insurance, and Creator reads
 * them back in the same order.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * 타다용 이슈 응답
 */
@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class PurchaseTadaDriverInsuranceResult(
    /**
     * 구입한 보험 정보
     */
    val driverInsurance: TadaDriverInsurance? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 and then the nested insurance, or only 0 when there is none; createFromParcel
        // relies on this exact order.
        driverInsurance?.let { tadaDriverInsurance ->
            parcel.writeInt(1)
            tadaDriverInsurance.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    class Creator : Parcelable.Creator<PurchaseTadaDriverInsuranceResult> {
        override fun createFromParcel(parcel: Parcel): PurchaseTadaDriverInsuranceResult {
            return PurchaseTadaDriverInsuranceResult(
                driverInsurance = if (parcel.readInt() != 0) TadaDriverInsurance.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<PurchaseTadaDriverInsuranceResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseTadaDriverInsuranceResult> = Creator()
    }
}
