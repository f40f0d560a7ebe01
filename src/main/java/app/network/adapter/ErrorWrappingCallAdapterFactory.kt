/*
 * Builds Retrofit call adapters from RxJava2's factory, which subscribes on the io scheduler, and
 * wraps each one in ErrorWrappingCallAdapter so its errors get mapped. The private constructor
 * makes create the only entry point. get throws AssertionError when the delegate returns null, so
 * every service method must use a return type the Rx factory accepts.
 */
package app.network.adapter

import app.serialization.Serializer

import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Type

import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class ErrorWrappingCallAdapterFactory private constructor(
    private val delegateFactory: CallAdapter.Factory,
    private val serializer: Serializer,
) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<Any, Any>? {
        val delegate = delegateFactory.get(returnType, annotations, retrofit)
            ?: throw AssertionError("어댑터 리턴은 무조건 Rx 로 합시다: $returnType")
        @Suppress("UNCHECKED_CAST")
        return ErrorWrappingCallAdapter(delegate as CallAdapter<Any, Any>, serializer)
    }

    companion object {
        fun create(serializer: Serializer): CallAdapter.Factory {
            return ErrorWrappingCallAdapterFactory(
                delegateFactory = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()),
                serializer = serializer,
            )
        }
    }
}
