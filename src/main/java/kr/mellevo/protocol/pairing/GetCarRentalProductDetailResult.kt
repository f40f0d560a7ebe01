/*
 * Wraps an optional CarRentalProductDetail as the result of a product detail lookup and lets it
 * travel as JSON or through an Android Parcel. writeToParcel writes a presence flag before the
 * detail. Creator reads that flag back in the same order to decide whether to read a nested detail
 * at all.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
data class GetCarRentalProductDetailResult(
    val productDetail: CarRentalProductDetail? = null,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetCarRentalProductDetailResult> = Creator()
    }

    class Creator : Parcelable.Creator<GetCarRentalProductDetailResult> {
        override fun createFromParcel(parcel: Parcel): GetCarRentalProductDetailResult {
            return GetCarRentalProductDetailResult(
                productDetail = if (parcel.readInt() == 0) {
                    null
                } else {
                    CarRentalProductDetail.CREATOR.createFromParcel(parcel)
                },
            )
        }

        override fun newArray(size: Int): Array<GetCarRentalProductDetailResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The elvis branch writes 0 only when productDetail is null, because also returns the
        // non-null detail otherwise.
        productDetail?.also { detail ->
            parcel.writeInt(1)
            detail.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }
}
