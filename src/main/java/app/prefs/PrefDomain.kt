/*
 * Groups preferences under one validated domain name and one PrefStore. Each define method builds
 * a typed item with that store and name, registers it in a lock-guarded set, and returns it.
 * Overloads with a default build PrefValue, overloads without build PrefOptional, and lists and
 * maps get their own types. Later, clear or clearSingle resets every registered item.
 */
package app.prefs

import io.reactivex.Single

import app.cache.list.BasePref
import app.cache.list.PrefList
import app.cache.list.PrefMap
import app.cache.list.PrefOptional
import app.cache.list.PrefValue
import app.cache.memory.PrefStore
import app.errors.Singleton
import app.errors.checkDebug
import app.rx.operators.subscribeOnIo

import kotlin.reflect.KClass

/**
 * Defines a domain bundle of preferences.
 * @param prefContext The [PrefStore] to use when storing these preferences.
 * @param domainName The specific name of this domain, to identify preferences in the data store.
 */
open class PrefDomain(private val prefContext: PrefStore, val domainName: String) {

  /**
   * Filled only through register and read by clear; both synchronize on this set.
   */
  private val items = mutableSetOf<BasePref>()

  init {
    // Runs before any item is defined. For example, "user:data" fails here because it contains the
    // divider, and "_crypto" fails the next check because it equals a flavor postfix.
    // "user_crypto" passes, since the next check tests only equality. Both checks throw
    // IllegalArgumentException.
    require(domainName.indexOfAny(PrefNameRules.RESERVED_TOKENS) < 0)
    require(PrefNameRules.NAME_VARIATIONS.none { it == domainName })
  }

  fun register(item: BasePref) {
    // Set add returns false when an equal item is already held, so a second registration of an
    // equal item hands false to checkDebug instead of adding a duplicate.
    synchronized(items) { checkDebug(items.add(item)) }
  }

  fun clear() {
    synchronized(items) {
      items.forEach { it.clear() }
    }
  }

  /**
   * Lazy: nothing is cleared until the Single is subscribed, and then it emits Singleton once
   * clear returns.
   */
  fun clearSingle() = Single.fromCallable {
    clear()
    Singleton
  }.subscribeOnIo()

  /**
   * Overloads with a default build PrefValue and pass stickyDefault through unchanged.
   */
  fun defineBoolean(itemName: String, defaultValue: Boolean, stickyDefault: Boolean = false) =
    PrefValue(
      prefContext,
      domainName,
      itemName,
      defaultValue,
      Boolean::class.java,
      stickyDefault
    ).also { register(it) }

  fun defineDouble(itemName: String, defaultValue: Double, stickyDefault: Boolean = false) =
    PrefValue(
      prefContext,
      domainName,
      itemName,
      defaultValue,
      Double::class.java,
      stickyDefault
    ).also { register(it) }

  fun defineFloat(itemName: String, defaultValue: Float, stickyDefault: Boolean = false) =
    PrefValue(
      prefContext,
      domainName,
      itemName,
      defaultValue,
      Float::class.java,
      stickyDefault
    ).also { register(it) }

  fun defineInt(itemName: String, defaultValue: Int, stickyDefault: Boolean = false) =
    PrefValue(
      prefContext,
      domainName,
      itemName,
      defaultValue,
      Int::class.java,
      stickyDefault
    ).also { register(it) }

  fun defineLong(itemName: String, defaultValue: Long, stickyDefault: Boolean = false) =
    PrefValue(
      prefContext,
      domainName,
      itemName,
      defaultValue,
      Long::class.java,
      stickyDefault
    ).also { register(it) }

  /**
   * The stored class is default.javaClass, the runtime class of the value, so a subclass instance
   * records the subclass rather than T.
   */
  fun <T : Any> defineObject(
    itemName: String,
    default: T,
    stickyDefault: Boolean = false
  ) =
    PrefValue(
      prefContext,
      domainName,
      itemName,
      default,
      default.javaClass,
      stickyDefault
    ).also { register(it) }

  fun defineString(
    itemName: String,
    default: String,
    stickyDefault: Boolean = false
  ) =
    PrefValue(
      prefContext,
      domainName,
      itemName,
      default,
      String::class.java,
      stickyDefault
    ).also { register(it) }

  /**
   * Overloads without a default build PrefOptional, which receives only the class to store.
   */
  fun defineBoolean(itemName: String) =
    PrefOptional<Boolean>(
      prefContext,
      domainName,
      itemName,
      Boolean::class.java
    ).also { register(it) }

  fun defineDouble(itemName: String) =
    PrefOptional<Double>(
      prefContext,
      domainName,
      itemName,
      Double::class.java
    ).also { register(it) }

  fun defineFloat(itemName: String) =
    PrefOptional<Float>(
      prefContext,
      domainName,
      itemName,
      Float::class.java
    ).also { register(it) }

  fun defineInt(itemName: String) =
    PrefOptional<Int>(
      prefContext,
      domainName,
      itemName,
      Int::class.java
    ).also { register(it) }

  fun defineLong(itemName: String) =
    PrefOptional<Long>(
      prefContext,
      domainName,
      itemName,
      Long::class.java
    ).also { register(it) }

  /**
   * Takes a KClass because, with no default value, there is no instance to read the class from.
   */
  fun <T : Any> defineObject(itemName: String, clazz: KClass<T>) =
    PrefOptional<T>(
      prefContext,
      domainName,
      itemName,
      clazz.java
    ).also { register(it) }

  fun defineString(itemName: String) =
    PrefOptional<String>(
      prefContext,
      domainName,
      itemName,
      String::class.java
    ).also { register(it) }

  /**
   * itemClazz is the class of each element, not of the whole list; defineMap passes its class the
   * same way.
   */
  fun <T : Any> defineList(
    itemName: String,
    itemClazz: KClass<T>
  ) =
    PrefList<T>(prefContext, domainName, itemName, itemClazz.java).also { register(it) }

  fun <T : Any> defineMap(
    itemName: String,
    itemClazz: KClass<T>
  ) =
    PrefMap<T>(prefContext, domainName, itemName, itemClazz.java).also { register(it) }

}
