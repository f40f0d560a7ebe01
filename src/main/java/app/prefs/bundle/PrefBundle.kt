/*
 * Builds four flavored domains from one bundle name, pairing each with the matching store in the
 * ContextBundle, so one clear or clearSingle call resets all four.
 */
package app.prefs.bundle

import io.reactivex.Single

import app.cache.memory.PrefStore
import app.errors.Singleton
import app.prefs.PrefDomain
import app.prefs.PrefNameRules
import app.rx.operators.subscribeOnIo

/**
 * Preference information as a bundle.
 */
open class PrefBundle(
  contextBundle: ContextBundle,
  bundleName: String
) {
  // ---------------------------------------------
  // Init
  // ---------------------------------------------

  init {
    require(bundleName.indexOfAny(PrefNameRules.RESERVED_TOKENS) < 0)
    // Stricter than PrefDomain's equality check: no postfix may appear anywhere, so a bundle
    // "a_memory" cannot produce a normal domain equal to bundle "a"'s memory domain.
    require(bundleName.indexOfAny(PrefNameRules.NAME_VARIATIONS) < 0)
  }

  class BundleDomain(prefCtx: PrefStore, domainName: String) : PrefDomain(prefCtx, domainName)

  /**
   * The init block runs first, so the name is checked before any domain exists. The empty normal
   * postfix gives "user" for bundle "user".
   */
  val normal =
    BundleDomain(
      contextBundle.normal,
      "$bundleName${PrefNameRules.FLAVOR_POSTFIX_NORMAL}"
    )
  val memory =
    BundleDomain(
      contextBundle.memory,
      "$bundleName${PrefNameRules.FLAVOR_POSTFIX_MEMORY}"
    )
  val crypto =
    BundleDomain(
      contextBundle.crypto,
      "$bundleName${PrefNameRules.FLAVOR_POSTFIX_CRYPTO}"
    )
  val cryptoMemory =
    BundleDomain(
      contextBundle.cryptoMemory,
      "$bundleName${PrefNameRules.FLAVOR_POSTFIX_CRYPTO_MEMORY}"
    )

  // ---------------------------------------------
  // Bundle commands
  // ---------------------------------------------

  fun clear() {
    normal.clear()
    memory.clear()
    crypto.clear()
    cryptoMemory.clear()
  }

  fun clearSingle() = Single.fromCallable {
    clear()
    Singleton
  }.subscribeOnIo()

}
