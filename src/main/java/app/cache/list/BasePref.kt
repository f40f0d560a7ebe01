package app.cache.list

import app.prefs.PrefNameRules
import app.cache.memory.PrefStore
import app.errors.Singleton
import io.reactivex.Single

/**
 * Subclasses locate their storage by the domain and item name pair, so both names are checked once
 * here at construction.
 */
abstract class BasePref(
    val prefContext: PrefStore,
    val domainName: String,
    val itemName: String
) {

    init {
        // Domain and item names must not contain reserved tokens or clash with name variations.
        require(domainName.indexOfAny(PrefNameRules.RESERVED_TOKENS) < 0)

        // The domain is rejected only on an exact match with a name variation. The item name below
        // is rejected if it contains one anywhere.
        require(!PrefNameRules.NAME_VARIATIONS.contains(domainName))

        require(itemName.indexOfAny(PrefNameRules.RESERVED_TOKENS) < 0)
        require(itemName.indexOfAny(PrefNameRules.NAME_VARIATIONS) < 0)
    }

    abstract fun clear()

    abstract fun clearSingle(): Single<Singleton>
}
