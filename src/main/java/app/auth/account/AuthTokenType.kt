/*
 * Enumerates auth token types by string value and label, with lookups from a raw value.
 */
package app.auth.account

enum class AuthTokenType(val value: String, val label: String) {
    ROOT(value = "root", label = "Root"),
    PAIRING_OWNER(value = "pairing.owner", label = "Pairing Owner");

    companion object {
        fun contains(authTokenType: String) = values().asSequence().map { it.value }.any { it == authTokenType }
        /**
         * Returns null for a null or unmatched value.
         */
        fun fromValue(value: String?) = values().asSequence().firstOrNull { it.value == value }
    }
}
