/*
 * Holds the parameters for a corp migration: an optional OldCorp and an optional
 * MigrateCorpAdditionalInfo, both defaulting to null. It can be handled by Moshi, kotlinx
 * serialization and Android Parcel. writeToParcel and CREATOR must agree on a layout: for each
 * field, a presence int comes first, and the nested parcel data follows only when the flag is 1.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
public data class MigrateCorpParams(
    public val oldCorp: OldCorp? = null,
    public val additionalInfo: MigrateCorpAdditionalInfo? = null,
) : Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        if (oldCorp == null) {
            // A 0 flag tells createFromParcel to leave this field null and read nothing more for
            // it.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            oldCorp.writeToParcel(dest, 0)
        }
        if (additionalInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            additionalInfo.writeToParcel(dest, 0)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Creator<MigrateCorpParams> = object : Creator<MigrateCorpParams> {
            public override fun createFromParcel(parcel: Parcel): MigrateCorpParams =
                MigrateCorpParams(parcel.readInt().takeIf { it != 0 }?.let {
                        OldCorp.CREATOR.createFromParcel(parcel) }, parcel.readInt().takeIf { it !=
                        0 }?.let { MigrateCorpAdditionalInfo.CREATOR.createFromParcel(parcel) })

            public override fun newArray(size: Int): Array<MigrateCorpParams?> = arrayOfNulls(size)
        }
    }
}
