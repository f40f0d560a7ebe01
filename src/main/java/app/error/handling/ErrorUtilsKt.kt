/*
 * Reads the request URL from a Retrofit response, or returns emptyString() if that fails.
 */
package app.error.handling

import app.errors.emptyString
import retrofit2.Response

internal fun <T> Response<T>.getUrl(): String {
    return try {
        return this.raw().request.url.toString()
    } catch (e: Exception) {
        emptyString()
    }
}
