/*
 * Declares one method that takes a ChatListFragment as its injection target.
 */
package app.pairing.chat.di

interface ChatListInjector {

    fun inject(target: ChatListFragment)
}
