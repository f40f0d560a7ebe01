/*
 * Immutable HTTP timeouts, defaulting to 10 for connect and 60 for read and write.
 */
package app.http

data class HttpTimeout(
    val connect: Long = 10L,
    val read: Long = 60L,
    val write: Long = 60L
)
