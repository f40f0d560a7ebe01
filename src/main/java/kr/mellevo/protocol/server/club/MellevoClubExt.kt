/*
 * Builds the club level label to display from a club's state and level.
 */
package kr.mellevo.protocol.server.club

import android.content.Context
import app.errors.emptyString
import app.errors.orElse
import kr.mellevo.pairing.owner.R

fun MellevoClub.getLevelText(context: Context): String {
    return when (state) {
        MellevoClub.State.ACTIVE -> {
            // For ACTIVE, a VIP level's name is shown as is and other levels' names are placed
            // inside the level string resource. A missing level or name yields an empty string.
            level?.name?.run {
                if (level?.isVip.orElse { false }) {
                    this
                } else {
                    context.getString(R.string.sidebar_button_socarclub_level, this)
                }
            }.orEmpty()
        }
        MellevoClub.State.INACTIVE -> {
            context.getString(R.string.sidebar_button_socarclub_levelDormant)
        }
        else -> {
            emptyString()
        }
    }
}
