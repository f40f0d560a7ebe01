/*
 * Removes the given FCM token through the owner device API, taking the PushTokenController from
 * the sign-out manager's lazy provider on each apply.
 */
package app.chat.connection

import app.errors.Irrelevant
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class RemoveOwnerTokenMapper(
    private val signOutManager: SignOutManager,
) : Function<String, SingleSource<out Irrelevant>> {
    override fun apply(it: String): SingleSource<out Irrelevant> {
        val pushTokenController = signOutManager.pushController.get()
        return pushTokenController.removeOwnerSendBirdPushToken(it)
    }
}
