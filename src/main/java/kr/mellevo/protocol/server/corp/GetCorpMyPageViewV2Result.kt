/*
 * Holds three optional nested values, a corp, a membership purchase and a drop request, each
 * defaulting to null. It can be turned into JSON through the annotated serializers, or written
 * into an Android Parcel by hand. writeToParcel and Creator.createFromParcel are a pair that must
 * stay in step: both walk the fields in the same order, with a presence int before each one.
 * Adding or reordering a field means changing both.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class GetCorpMyPageViewV2Result(
    val corp: Corp? = null,
    val corpMembershipPurchase: CorpMembershipPurchase? = null,
    val corpDropRequest: CorpDropRequest? = null,
) : Parcelable {
    override fun describeContents() = 0

    // Each nullable field is preceded by a presence flag (1 = present, 0 = null).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (corp != null) {
            parcel.writeInt(1)
            corp.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (corpMembershipPurchase != null) {
            parcel.writeInt(1)
            corpMembershipPurchase.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (corpDropRequest != null) {
            parcel.writeInt(1)
            corpDropRequest.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<GetCorpMyPageViewV2Result> {
        /**
         * Any nonzero flag counts as present, and a present flag means the nested value's data
         * follows. The reads follow the corp, purchase, drop request order used when writing.
         */
        override fun createFromParcel(parcel: Parcel): GetCorpMyPageViewV2Result = GetCorpMyPageViewV2Result(
            if (parcel.readInt() != 0) Corp.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) CorpMembershipPurchase.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) parcelableCreator<CorpDropRequest>().createFromParcel(parcel) else null,
        )

        override fun newArray(size: Int): Array<GetCorpMyPageViewV2Result?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetCorpMyPageViewV2Result> = Creator()
    }
}
