/*
 * Holds a user id with an optional password and name, both null when omitted.
 */
package kr.mellevo.lib.security.credential

data class UserCredential(
    val id: String,
    val password: String? = null,
    val name: String? = null
)
