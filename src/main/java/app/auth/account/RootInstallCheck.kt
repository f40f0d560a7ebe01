/*
 * Throws NeedActivityException with the intent from intentToPlayStoreRoot when RemoteAuthenticator
 * reports root not installed, otherwise returns quietly.
 */
package app.auth.account

import kr.mellevo.common.feature.auth.authenticator.RemoteAuthenticator

object RootInstallCheck : () -> Unit {

    override fun invoke() {
        if (RemoteAuthenticator.isRootInstalled().not()) {
            throw RemoteAuthenticator.NeedActivityException(RemoteAuthenticator.intentToPlayStoreRoot())
        }
    }
}
