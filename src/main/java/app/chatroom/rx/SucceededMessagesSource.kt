/*
 * Wraps a collection's fetch of succeeded messages in the given direction as a Single that
 * completes with Singleton. subscribe starts the fetch, and MessageFetchCallback turns the fetch's
 * completion into either an error or a success on the emitter.
 */
package app.chatroom.rx

import app.errors.Singleton
import app.rx.operators.onErrorSafe
import app.rx.operators.onSuccessSafe
import com.sendbird.android.SendBirdException
import com.sendbird.syncmanager.MessageCollection
import com.sendbird.syncmanager.handler.FetchCompletionHandler
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class SucceededMessagesSource<T>(
        private val collection: MessageCollection,
        private val query: MessageCollection.Direction) : SingleOnSubscribe<Singleton> {

    override fun subscribe(emitter: SingleEmitter<Singleton>) {
        collection.fetchSucceededMessages(query, MessageFetchCallback(emitter))
    }

    class MessageFetchCallback(private val emitter: SingleEmitter<Singleton>) : FetchCompletionHandler {
        override fun onCompleted(success: Boolean, e: SendBirdException?) {
            when {
                // Failure is decided by the exception alone: when e is null, the Single succeeds
                // whatever the success flag says.
                e != null -> emitter.onErrorSafe(e)
                else -> emitter.onSuccessSafe(Singleton)
            }
        }
    }
}
