/*
 * Calls signOut on the SignOutManager, fetching it from the Lazy only when invoked.
 */
package app.pairing.chat.di

import app.chat.connection.SignOutManager
import dagger.Lazy

class SignOutAction(
    val applicationController: Lazy<SignOutManager>,
) : () -> Unit {

    override fun invoke() = applicationController.get().signOut()
}
