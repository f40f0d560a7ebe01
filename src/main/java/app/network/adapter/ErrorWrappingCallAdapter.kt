/*
 * Wraps another Retrofit call adapter so that failures from Single and Completable results are
 * translated before they reach subscribers. adapt lets the delegate build the reactive type and
 * then attaches onErrorResumeNext, which sends every error through wrapException. Any other return
 * type is handed back untouched. responseType defers to the delegate, so body conversion is
 * unchanged.
 */
package app.network.adapter

import app.error.handling.getUrl
import app.serialization.Serializer
import app.serialization.deserializeSilently

import io.reactivex.Completable
import io.reactivex.Single

import java.io.IOException
import java.lang.reflect.Type

import kr.mellevo.common.network.structure.api2.model.Api2Exception
import kr.mellevo.common.network.structure.api2.model.Api2IOException
import kr.mellevo.protocol.ErrorDTO

import retrofit2.Call
import retrofit2.CallAdapter

import retrofit2.HttpException

class ErrorWrappingCallAdapter<R>(
    private val delegate: CallAdapter<R, Any>,
    private val serializer: Serializer,
) : CallAdapter<R, Any> {

    override fun adapt(call: Call<R>): Any {
        var adapted = delegate.adapt(call)
        adapted = when (adapted) {
            is Single<*> -> adapted.onErrorResumeNext { Single.error(wrapException(it)) }
            is Completable -> adapted.onErrorResumeNext { Completable.error(wrapException(it)) }
            else -> adapted
        }
        return adapted
    }

    override fun responseType(): Type {
        return delegate.responseType()
    }

    // Maps I/O failures and HTTP errors carrying an ErrorDTO body to Api2 exceptions; anything else passes through.
    private fun wrapException(e: Throwable): Throwable {
        return when (e) {
            is IOException -> Api2IOException(e)
            is HttpException -> {
                // e.response() may be null, and then the original HttpException passes through. If
                // the error body is missing or deserializeSilently yields null, the non-local
                // return hands back e instead of building an Api2Exception.
                e.response()?.run {
                    Api2Exception(
                        headers().toMultimap(),
                        getUrl(),
                        errorBody()?.string()?.run {
                            serializer.deserializeSilently(this, ErrorDTO::class.java)
                        } ?: return e,
                        serializer,
                    )
                } ?: e
            }
            else -> e
        }
    }
}
