/*
 * Wraps an optional MarketingAgreements so it can cross Parcel and JSON boundaries. writeToParcel
 * puts an int presence flag before the nested object, and Creator reads that flag first to decide
 * whether to rebuild the object or leave it null.
 */
package kr.mellevo.protocol.server.marketingAgreements

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class GetMarketingAgreementsResult(
    val marketingAgreements: MarketingAgreements? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The flag must come before the nested data because createFromParcel reads it first; a 0 means
     * null and nothing follows it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (marketingAgreements != null) {
            parcel.writeInt(1)
            marketingAgreements.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<GetMarketingAgreementsResult> {
        override fun createFromParcel(parcel: Parcel): GetMarketingAgreementsResult {
            // parcelableCreator looks up the CREATOR of MarketingAgreements to read the nested
            // object.
            val marketingAgreements = if (parcel.readInt() != 0) parcelableCreator<MarketingAgreements>().createFromParcel(parcel) else null
            return GetMarketingAgreementsResult(
                marketingAgreements = marketingAgreements,
            )
        }

        override fun newArray(size: Int): Array<GetMarketingAgreementsResult?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetMarketingAgreementsResult> = Creator()
    }
}
