package app.prefs.bundle

import app.cache.memory.PrefStore

/**
 * A bundle of contexts.
 */
class ContextBundle(
  val normal: PrefStore,
  val memory: PrefStore,
  val crypto: PrefStore,
  val cryptoMemory: PrefStore
)
