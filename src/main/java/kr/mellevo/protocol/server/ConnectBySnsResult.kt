/*
 * Wraps a single SnsProvider and passes it across Android Parcels as the enum constant's name. The
 * companion CREATOR rebuilds it through SnsProvider.valueOf, so the writer and reader must share
 * the same enum names.
 */
package kr.mellevo.protocol.server

@kotlinx.serialization.Serializable()
@com.squareup.moshi.JsonClass(generateAdapter = true)
@proguard.annotation.KeepClassMembers()
data class ConnectBySnsResult(
    val provider: SnsProvider
) : android.os.Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(provider.name)
    }

    class Creator : android.os.Parcelable.Creator<ConnectBySnsResult> {
        /**
         * Throws if the parcel holds a null string or a name that SnsProvider does not define.
         */
        override fun createFromParcel(source: android.os.Parcel): ConnectBySnsResult =
            ConnectBySnsResult(SnsProvider.valueOf(source.readString()!!))
        override fun newArray(size: Int): Array<ConnectBySnsResult?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<ConnectBySnsResult> = Creator()
    }
}
