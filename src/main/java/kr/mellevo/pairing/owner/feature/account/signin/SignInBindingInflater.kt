/*
 * Function object that inflates the sign-in screen's view binding from a LayoutInflater, for use
 * as the activity's binding factory.
 */
package kr.mellevo.pairing.owner.feature.account.signin

import android.view.LayoutInflater
import app.request.binding.ActivitySignInBinding

object SignInBindingInflater : (LayoutInflater) -> ActivitySignInBinding {

    override fun invoke(inflater: LayoutInflater): ActivitySignInBinding {
        return ActivitySignInBinding.inflate(inflater)
    }
}
