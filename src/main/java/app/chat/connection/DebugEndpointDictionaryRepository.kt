/*
 * Fetches the endpoint dictionary once per subscription, retries network errors through
 * whenRetryNetwork, and subscribes through subscribeOnIo.
 */
package app.chat.connection

import app.network.debug.DebugApi
import app.network.retry.whenRetryNetwork
import app.rx.operators.subscribeOnIo
import dagger.Lazy
import io.reactivex.Single
import io.reactivex.rxkotlin.Flowables
import kr.mellevo.common.network.endpoint.debug.model.GetDebugEndpointDictionaryParams
import kr.mellevo.common.network.endpoint.debug.model.GetDebugEndpointDictionaryResult

/**
 * The endpoints a developer build may switch to, as the debug endpoint server lists them.
 */
class DebugEndpointDictionaryRepository(
    private val debugApi: Lazy<DebugApi>,
) {
    fun getDebugEndpointDictionary(): Single<GetDebugEndpointDictionaryResult> {
        return debugApi.get()
            .getDebugEndpointDictionary(PATH, GetDebugEndpointDictionaryParams())
            .retryWhen(Flowables.whenRetryNetwork())
            .subscribeOnIo()
    }

    companion object {
        /**
         * The relative request path, handed to DebugApi as its first argument.
         */
        const val PATH = "Debug/GetEndpointDictionary"
    }
}
