/*
 * Default view model initializer that leaves the given ViewModel untouched.
 */
package app.pairing.chat.di

import androidx.lifecycle.ViewModel

object DefaultInitFunction : (ViewModel) -> Unit {

    override fun invoke(viewModel: ViewModel) {}
}
