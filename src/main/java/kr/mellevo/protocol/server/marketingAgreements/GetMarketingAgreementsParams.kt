/*
 * Carries an empty request as a Parcelable that Moshi and kotlinx.serialization can also handle,
 * and its whole parcel form is one int marker.
 */
package kr.mellevo.protocol.server.marketingAgreements

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
class GetMarketingAgreementsParams : Parcelable {
    // Empty params - no fields needed
    
    override fun describeContents(): Int = 0
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1) // marks a non-null instance
    }
    
    class Creator : Parcelable.Creator<GetMarketingAgreementsParams> {
        /**
         * Reads back the one int that writeToParcel writes, so any parcel written by writeToParcel
         * yields a fresh instance.
         */
        override fun createFromParcel(parcel: Parcel): GetMarketingAgreementsParams? {
            // A zero marker stands for a null instance
            return if (parcel.readInt() != 0) GetMarketingAgreementsParams() else null
        }
        
        override fun newArray(size: Int): Array<GetMarketingAgreementsParams?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetMarketingAgreementsParams> = Creator()
    }
}
