/*
 * Saves a fetched owner-preference result into the account's owner preference inside an Rx chain,
 * then re-emits the same item so the chain continues unchanged. Any item that is not a
 * GetOwnerPreferenceResult makes the cast throw.
 */
package app.chat.connection

import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.common.controller.UserController
import kr.mellevo.protocol.pairing.GetOwnerPreferenceResult

class OwnerPreferenceFetcher<T : Any>(
    private val userController: UserController
) : Function<T, SingleSource<out T>> {
    override fun apply(item: T): SingleSource<out T> {
        val result = item as GetOwnerPreferenceResult
        val ownerPreference = userController.accountPref.get().ownerPreference
        return ownerPreference.setSingle(result).map { item }
    }

}
