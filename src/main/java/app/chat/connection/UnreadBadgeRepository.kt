/*
 * Fetches the owner's chat channels with the caller's params, keeps only their unreadMessageCount,
 * and stores it before emitting it.
 */
package app.chat.connection

import app.network.owner.OwnerQueryApi
import app.network.retry.whenRetryNetwork
import app.pref.AccountPref
import app.rx.operators.subscribeOnIo
import dagger.Lazy
import io.reactivex.Single
import io.reactivex.rxkotlin.Flowables
import kr.mellevo.protocol.pairing.GetReservationChatChannelsParams

/**
 * The unread message count of all the owner's chat channels, as the server counts it, kept in the
 * account preferences for the tab badge.
 */
class UnreadBadgeRepository(
    private val ownerQueryApi: Lazy<OwnerQueryApi>,
    private val accountPref: Lazy<AccountPref>,
) {
    fun getMessageBadgeCount(params: GetReservationChatChannelsParams): Single<Long> {
        // doOnSuccess runs only after the retries end in success, so a failed request leaves the
        // stored count unchanged. The count is written before subscribers see it.
        return ownerQueryApi.get()
            .getReservationChatChannels(params)
            .retryWhen(Flowables.whenRetryNetwork())
            .map { it.unreadMessageCount }
            .doOnSuccess { accountPref.get().unreadMessageCount.set(it) }
            .subscribeOnIo()
    }
}
