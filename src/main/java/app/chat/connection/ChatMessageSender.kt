/*
 * Wraps SendBird SyncManager callback APIs in RxJava types so callers can create or refresh a
 * message collection and send text or image messages. Each send is a stream of ChatMessageItem
 * states. It first emits a local SENDING (or IMAGE_SENDING) item, then either the acknowledged
 * message or a FAILED item followed by a SendFailException that carries that item. Image sends
 * first upload the file through the owner image API, then post the returned URL as a file message.
 * After a successful send the confirmed message is written into the collection with updateMessage.
 */
package app.chat.connection

import android.content.Context
import app.chat.ui.DebugErrorHandler
import chat.message.sync.ChatMessageItem
import chat.message.sync.SendingStatus
import chat.message.sync.createTempMessageId
import app.network.retry.whenRetryNetwork
import app.network.owner.OwnerChatImageApi
import app.rx.operators.onCompleteSafe
import app.rx.operators.onErrorSafe
import app.rx.operators.onNextSafe
import app.rx.operators.onSuccessSafe
import app.rx.operators.subscribeOnIo
import app.serialization.Serializer
import app.serialization.serializeSilently
import app.timeformat.currentMillis
import com.sendbird.android.FileMessageParams
import com.sendbird.android.UserMessageParams
import com.sendbird.android.BaseChannel.MessageTypeFilter
import com.sendbird.syncmanager.handler.MessageCollectionHandler
import com.sendbird.syncmanager.MessageFilter
import com.sendbird.syncmanager.MessageCollection
import io.reactivex.BackpressureStrategy.LATEST
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.rxkotlin.Flowables
import java.io.File
import kr.mellevo.common.feature.chat.model.SendBirdExtra
import kr.mellevo.common.feature.chat.model.SendFailException
import kr.mellevo.common.feature.chat.model.SendingChatMessage
import kr.mellevo.protocol.pairing.UploadChatImageResult
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The Lazy dependencies are resolved with get() only when an upload or a message payload is built.
 * appContext is accepted but not kept.
 */
class ChatMessageSender(
    appContext: Context,
    private val uploadService: dagger.Lazy<OwnerChatImageApi>,
    private val logErrorFunctions: dagger.Lazy<DebugErrorHandler>,
    private val biSerializer: dagger.Lazy<Serializer>
) {
    fun createCollection(
        channelId: String,
        count: Int,
        handler: MessageCollectionHandler,
    ): Single<MessageCollection> {
        // MessageTypeFilter.ALL lets the collection hold messages of every type, not only user
        // messages.
        val params = MessageFilter(MessageTypeFilter.ALL, null, null)
        return Single.create {
            try {
                // Long.MAX_VALUE is the starting timestamp, which anchors the collection at the
                // newest messages. The limit and handler are set before onSuccess, so subscribers
                // always receive a collection that is ready to use.
                MessageCollection.create(channelId, params, Long.MAX_VALUE) { collection, e ->
                    if (e == null) {
                        collection.setLimit(count)
                        collection.setCollectionHandler(handler)
                        it.onSuccessSafe(collection)
                    } else {
                        it.onErrorSafe(e)
                    }
                }
            } catch (e: Exception) {
                // Exceptions thrown synchronously by MessageCollection.create are routed into the
                // Single instead of escaping Single.create.
                it.onErrorSafe(e)
            }
        }
    }

    /**
     * Reloads the underlying channel's data and then emits the same collection instance, not a new
     * one.
     */
    fun refreshCollection(collection: MessageCollection): Single<MessageCollection> {
        return Single.create {
            try {
                collection.channel.refresh { e ->
                    if (e == null) {
                        it.onSuccessSafe(collection)
                    } else {
                        it.onErrorSafe(e)
                    }
                }
            } catch (e: Exception) {
                it.onErrorSafe(e)
            }
        }
    }

    fun sendImage(
        collection: MessageCollection,
        channelId: String,
        sender: String,
        path: String,
    ): Flowable<ChatMessageItem> {
        // requestId is shared by the placeholder, SENDING and final items, and it travels in the
        // SendBirdExtra payload. This lets all of them be matched as one message. It is generated
        // once per call, so every subscription to the returned Flowable reuses it.
        val requestId = createTempMessageId(sender)
        val timestamp = Long.currentMillis()

        // Local placeholder shown while the image is being uploaded
        val tempMessageFlow = Flowable.create<ChatMessageItem>({ e ->
            try {
                val message = SendingChatMessage(
                    requestId = requestId,
                    filePath = path,
                    senderId = sender,
                    sendingStatus = SendingStatus.IMAGE_SENDING,
                    createdTime = timestamp,
                    channelId = channelId
                )
                e.onNextSafe(ChatMessageItem(message))
                e.onCompleteSafe()
            } catch (exception: Exception) {
                val message = SendingChatMessage(
                    requestId = requestId,
                    filePath = path,
                    senderId = sender,
                    sendingStatus = SendingStatus.FAILED,
                    createdTime = timestamp,
                    channelId = channelId
                )
                val item = ChatMessageItem(message)
                e.onNextSafe(item)
                e.onErrorSafe(SendFailException(exception, item))
            }
        }, LATEST).subscribeOnIo()

        // The upload chain is assembled here, but concatWith subscribes to it only after the
        // placeholder flow has completed.
        val imageMessageFlow = uploadPhoto(File(path))
            .map { it.image }
            .flatMapPublisher { imageFile ->
                Flowable.create<ChatMessageItem>({ e ->
                    val data = SendBirdExtra(requestId = requestId, imageFile = imageFile)
                    val param = FileMessageParams()
                        .setFileUrl(imageFile.url)
                        .setMimeType("image/*")
                        .setData(biSerializer.get().serializeSilently(data, SendBirdExtra::class.java))
                    // sendFileMessage returns the pending message at once, and its callback fires
                    // later. The SENDING item below is therefore normally emitted before the
                    // acknowledged or FAILED item.
                    val sending = collection.channel.sendFileMessage(param) { sendingImage, ex ->
                        if (ex == null) {
                            // The acknowledged message replaces the pending one in the collection,
                            // so the list does not keep the local copy.
                            e.onNextSafe(ChatMessageItem(sendingImage, data))
                            collection.updateMessage(sendingImage)
                            e.onCompleteSafe()
                        } else {
                            // The failure item takes sender, time and channel from the SDK's
                            // message object rather than from the caller's arguments. It keeps
                            // filePath, so a retry can re-upload the same file.
                            val message = SendingChatMessage(
                                requestId = requestId,
                                filePath = path,
                                imageFile = imageFile,
                                senderId = sendingImage.sender.userId,
                                sendingStatus = SendingStatus.FAILED,
                                createdTime = sendingImage.createdAt,
                                channelId = sendingImage.channelUrl
                            )
                            val item = ChatMessageItem(message)
                            e.onNextSafe(item)
                            e.onErrorSafe(SendFailException(ex, item))
                        }
                    }
                    // The created time comes from the pending message that the SDK returned, not
                    // from the local timestamp used for the placeholder.
                    val message = SendingChatMessage(
                        requestId = requestId,
                        filePath = path,
                        imageFile = imageFile,
                        senderId = sending.sender.userId,
                        sendingStatus = SendingStatus.SENDING,
                        createdTime = sending.createdAt,
                        channelId = sending.channelUrl
                    )
                    e.onNextSafe(ChatMessageItem(message))
                }, LATEST).subscribeOnIo()
            }

        // A successful image send emits, in order: IMAGE_SENDING with the local path, SENDING with
        // the uploaded URL, then the confirmed message. Only then does the stream complete.
        return tempMessageFlow.concatWith(imageMessageFlow).subscribeOnIo()
    }

    fun sendMessage(
        collection: MessageCollection,
        channelId: String,
        sender: String,
        content: String,
    ): Flowable<ChatMessageItem> {
        // Unlike sendImage, requestId and timestamp are created inside the emitter, so each
        // subscription gets a fresh id.
        return Flowable.create<ChatMessageItem>({ e ->
            val requestId = createTempMessageId(sender)
            val timestamp = Long.currentMillis()
            try {
                val data = SendBirdExtra(requestId = requestId)
                val param = UserMessageParams()
                    .setMessage(content)
                    .setData(biSerializer.get().serializeSilently(data, SendBirdExtra::class.java))
                val sending = collection.channel.sendUserMessage(param) { sendingUserMessage, exception ->
                    if (sender == sendingUserMessage.sender.userId) {
                        if (exception == null) {
                            e.onNextSafe(ChatMessageItem(sendingUserMessage, data))
                            collection.updateMessage(sendingUserMessage)
                            e.onCompleteSafe()
                        } else {
                            val message = SendingChatMessage(
                                requestId = data.requestId,
                                content = content,
                                senderId = sendingUserMessage.sender.userId,
                                sendingStatus = SendingStatus.FAILED,
                                createdTime = sendingUserMessage.createdAt,
                                channelId = sendingUserMessage.channelUrl
                            )
                            val item = ChatMessageItem(message)
                            e.onNextSafe(item)
                            e.onErrorSafe(SendFailException(exception, item))
                        }
                    } else throw IllegalArgumentException("Failed requirement.")
                }
                // A sender mismatch on the pending message throws into the catch below. The catch
                // then emits FAILED using the caller's sender and the local timestamp.
                if (sender == sending.sender.userId) {
                    val message = SendingChatMessage(
                        requestId = data.requestId,
                        content = content,
                        senderId = sending.sender.userId,
                        sendingStatus = SendingStatus.SENDING,
                        createdTime = sending.createdAt,
                        channelId = sending.channelUrl
                    )
                    e.onNextSafe(ChatMessageItem(message))
                } else throw IllegalArgumentException("Failed requirement.")
            } catch (exception: Exception) {
                val message = SendingChatMessage(
                    requestId = requestId,
                    content = content,
                    senderId = sender,
                    sendingStatus = SendingStatus.FAILED,
                    createdTime = timestamp,
                    channelId = channelId
                )
                val item = ChatMessageItem(message)
                e.onNextSafe(item)
                e.onErrorSafe(SendFailException(exception, item))
            }
        }, LATEST).subscribeOnIo()
    }

    /**
     * Sends the file as a multipart part. WORD_FILE is the form field name and the file's own name
     * is the filename. retryWhen with whenRetryNetwork decides which failures resubscribe to the
     * upload.
     */
    fun uploadPhoto(file: File): Single<UploadChatImageResult> {
        val photoPart = MultipartBody.Part.createFormData(
            WORD_FILE, file.name, file.asRequestBody(WORD_IMAGE.toMediaTypeOrNull())
        )
        return uploadService.get().uploadChatImage(photoPart)
            .retryWhen(Flowables.whenRetryNetwork())
            .subscribeOnIo()
    }

    /**
     * WORD_FILE and WORD_IMAGE are the form field name and media type string passed to the
     * multipart upload.
     */
    companion object {
        const val WORD_FILE: String = "file"
        const val WORD_IMAGE: String = "image"
    }
}
