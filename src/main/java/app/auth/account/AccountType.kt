/*
 * Supplies the account type string passed to AccountManager when adding an account.
 */
package app.auth.account

enum class AccountType(val value: String) {
    ROOT("kr.mellevo.socarapp4")
}
