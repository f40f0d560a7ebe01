/*
 * Builds the preference stack. Normal storage is a SharedPrefStore wrapped in MemoryCachedStorage,
 * and memory storage is a MemoryCache. Crypto wraps another cached SharedPrefStore in CryptoCache
 * with both crypters, and cryptoMemory wraps a MemoryCache the same way. The four stores go into
 * one ContextBundle, each Pref bundle is built from that bundle, and providePrefs collects the
 * bundles into Prefs. Calls therefore run in order: stores, then bundle, then Pref bundles, then
 * Prefs.
 */
package app.pref.di

import android.content.Context
import app.pref.AccountPref
import app.pref.DeveloperPref
import app.pref.DevicePref
import app.pref.crypto.Aes190809Crypter
import app.pref.crypto.Aes200526Crypter
import app.logging.logWarn
import app.serialization.Serializer
import app.prefs.PrefDomain
import app.prefs.bundle.ContextBundle
import app.prefs.bundle.PrefBundle
import app.cache.memory.CryptoCache
import app.cache.memory.MemoryCache
import app.cache.memory.MemoryCachedStorage
import app.cache.memory.PrefStore
import app.cache.memory.SharedPrefStore

class PrefModule(private val context: Context) {

    fun providePrefContextBundle(
        normalContext: PrefStore,
        memoryContext: PrefStore,
        cryptoContext: PrefStore,
        cryptoMemoryContext: PrefStore
    ): ContextBundle {
        return ContextBundle(
            normal = normalContext,
            memory = memoryContext,
            crypto = cryptoContext,
            cryptoMemory = cryptoMemoryContext
        )
    }

    fun provideNormalPrefContext(
        serializer: Serializer
    ): PrefStore = MemoryCachedStorage(
        SharedPrefStore(context, serializer)
    )

    fun provideMemoryPrefContext(): PrefStore = MemoryCache()

    /**
     * Each call makes new crypter instances; they reach the same keys only through their aliases
     * in KeyManager.
     */
    fun provideCryptoPrefContext(
        serializer: Serializer
    ): PrefStore = CryptoCache(
        MemoryCachedStorage(SharedPrefStore(context, serializer)), Aes200526Crypter(serializer), Aes190809Crypter(serializer)
    )

    fun provideCryptoMemoryPrefContext(
        serializer: Serializer
    ): PrefStore = CryptoCache(
        MemoryCache(), Aes200526Crypter(serializer), Aes190809Crypter(serializer)
    )

    fun providePrefs(
        devicePref: DevicePref,
        accountPref: AccountPref,
        developerPref: DeveloperPref
    ): Prefs {
        // 이 모듈이 제공하는 Pref 수와 Prefs 가 가진 Pref 수가 같은지 확인한다.
        val modulePrefs = PrefModule::class.java.declaredMethods.filter { isPrefType(it.returnType) }.size
        val prefsPrefs = Prefs::class.java.declaredFields.filter { isPrefType(it.type) }.size
        if (modulePrefs != prefsPrefs) {
            "Prefs 의 구성 요소가 부족합니다.".logWarn(this)
        }
        return Prefs(devicePref, accountPref, developerPref)
    }

    fun provideAccountPref(
        prefContextBundle: ContextBundle
    ): AccountPref = AccountPref(prefContextBundle)

    fun provideDevicePref(
        prefContextBundle: ContextBundle
    ): DevicePref = DevicePref(prefContextBundle)

    fun provideDeveloperPref(
        prefContextBundle: ContextBundle
    ): DeveloperPref = DeveloperPref(prefContextBundle)

    companion object {

        // Uses isAssignableFrom, so subclasses such as AccountPref match as well as PrefBundle and
        // PrefDomain themselves.
        private fun isPrefType(base: Class<*>): Boolean {
            when {
                PrefBundle::class.java.isAssignableFrom(base) -> return true
                PrefDomain::class.java.isAssignableFrom(base) -> return true
            }
            return false
        }
    }
}
