/*
 * Keeps login and token values in a PrefBundle under the "account" domain: the auth token in the
 * cryptoMemory store, owner preference in normal, the chat token result in crypto, and pending
 * messages plus an unread count in memory. getOrPeekAuthToken reads the cached token and fetches a
 * new one only when forced or empty. Reads of the chat token go through ChatUserIdMapper or
 * ValidTokenMapper, so callers see only the user id or an unexpired result.
 */
package app.pref

import app.auth.account.AuthTokenType
import app.rx.operators.unwrapOption
import app.prefs.bundle.ContextBundle
import app.prefs.bundle.PrefBundle
import app.cache.list.PrefList
import app.cache.list.PrefOptional
import app.cache.list.PrefValue
import app.timeformat.isFutureMillis
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function
import kr.mellevo.common.feature.auth.authenticator.RemoteAuthenticator
import kr.mellevo.common.feature.chat.model.SendingChatMessage
import kr.mellevo.lib.common.Optional
import kr.mellevo.protocol.pairing.GetChatTokenResult
import kr.mellevo.protocol.pairing.GetOwnerPreferenceResult

/**
 * 로그인/토큰 관련
 */
class AccountPref(
    contextBundle: ContextBundle
) : PrefBundle(contextBundle, "account") {

    /**
     * OAuth 토큰은 authTokenCache 에서 사용한다.
     */
    @Deprecated("전달받은 토큰을 사용자단에서 관리하지 않는다")
    val mellevoOAuthToken: PrefOptional<String> = crypto.defineString("mellevo_oauth_token")

    val authTokenCache: PrefOptional<String> = cryptoMemory.defineString("mellevo_oauth_cache")

    val ownerPreference: PrefOptional<GetOwnerPreferenceResult> =
        normal.defineObject("owner_preference", GetOwnerPreferenceResult::class)

    val chatTokenResult: PrefOptional<GetChatTokenResult> =
        crypto.defineObject("chat_token_result", GetChatTokenResult::class)

    val messageList: PrefList<SendingChatMessage> = memory.defineList("messages", SendingChatMessage::class)
    val unreadMessageCount: PrefValue<Long> = memory.defineLong("unread_message_count", 0L)

    /**
     * With force false and a token cached, the token is returned with no remote call. Otherwise a
     * PAIRING_OWNER token is peeked. A value is written to the cache and setSingle's result is
     * returned. An empty peek clears the cache and returns the empty result, so no old token stays
     * behind.
     */
    fun getOrPeekAuthToken(force: Boolean): Single<Optional<String>> = authTokenCache.get()
        .flatMap { token ->
            if (force || !token.isDefined)
                RemoteAuthenticator
                    .peekToken(AuthTokenType.PAIRING_OWNER)
                    .flatMap { peeked -> peeked.getOrNull()?.let { authTokenCache.setSingle(it) } ?: authTokenCache.clearSingle().map { peeked } }
            else Single.just(token)
        }

    /**
     * setSingle yields an Optional, and unwrapOption turns it into the plain saved result for the
     * caller.
     */
    fun saveChatToken(tokenResult: GetChatTokenResult): Single<GetChatTokenResult> {
        return this.chatTokenResult.setSingle(tokenResult).unwrapOption()
    }

    /**
     * Emits on each change of chatTokenResult, mapped to its userId; an empty stored value stays
     * empty.
     */
    fun getChatUserId(): Flowable<Optional<String>> {
        return chatTokenResult.flowable()
            .map(ChatUserIdMapper())
    }

    fun getValidChatTokenResult(): Single<Optional<GetChatTokenResult>> {
        return chatTokenResult.get()
            .map(ValidTokenMapper)
    }

    internal class ChatUserIdMapper<T : Any, R : Any> : Function<Optional<T>, Optional<R>> {
        override fun apply(option: Optional<T>): Optional<R> {
            // Reads userId by casting the content to GetChatTokenResult; an empty option passes
            // through untouched.
            return option.map { (it as GetChatTokenResult).userId as R }
        }
    }

    // 만료 시각이 아직 지나지 않은 토큰만 남긴다.
    private object ValidTokenMapper : Function<Optional<GetChatTokenResult>, Optional<GetChatTokenResult>> {
        /**
         * A stored result whose expiresAt is already in the past maps to empty, though it stays in
         * storage.
         */
        override fun apply(it: Optional<GetChatTokenResult>): Optional<GetChatTokenResult> {
            return it.filter { result -> result.expiresAt.isFutureMillis() }
        }
    }
}
