/*
 * Returns the trimmed corp name, or null without a corp view. With removeModifier, every
 * parenthesised span is deleted first, so "A (B) C" becomes "A  C".
 */
package kr.mellevo.protocol.server.businessProfile

import app.errors.emptyString

fun BusinessProfile.getCorpName(
    removeModifier: Boolean
): String? = corpCompactView?.corpName?.let { corpName ->
    if (removeModifier) {
        corpName.replace(MODIFIER_CORP, emptyString())
    } else {
        corpName
    }
}?.trim()

val MODIFIER_CORP = Regex("\\([^)]*\\)")
