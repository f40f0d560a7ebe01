package app.prefs

/**
 * Naming rules for preference domains: reserved tokens and the flavor postfixes that name
 * variations of a domain.
 */
object PrefNameRules {
  /**
   * A generic token for dividing internal nomenclature in the preference store.
   */
  const val DIVIDER = ":"

  /**
   * Postfix for the memory flavor of a domain.
   */
  const val FLAVOR_POSTFIX_MEMORY = "_memory"
  /**
   * Postfix for the crypto flavor of a domain.
   */
  const val FLAVOR_POSTFIX_CRYPTO = "_crypto"
  /**
   * Postfix for the crypto-memory flavor of a domain.
   */
  const val FLAVOR_POSTFIX_CRYPTO_MEMORY = "_crypto-memory"

  /**
   * A "flavor" postfix for the normal flavor of a domain.
   */
  const val FLAVOR_POSTFIX_NORMAL = ""

  /**
   * Reserved token marking a crypto alias.
   */
  const val META_POSTFIX_CRYPTO_ALIAS =
    "<crypto_alias>"

  /**
   * Reserved tokens in our nomenclature.
   */
  val RESERVED_TOKENS =
    setOf(
      DIVIDER,
      META_POSTFIX_CRYPTO_ALIAS
    )
    .filter { it.isNotBlank() }

  /**
   * The non-blank flavor postfixes that a domain name may be varied with.
   */
  val NAME_VARIATIONS =
    setOf(
      FLAVOR_POSTFIX_NORMAL,
      FLAVOR_POSTFIX_MEMORY,
      FLAVOR_POSTFIX_CRYPTO,
      FLAVOR_POSTFIX_CRYPTO_MEMORY
    )
    .filter { it.isNotBlank() }

}
