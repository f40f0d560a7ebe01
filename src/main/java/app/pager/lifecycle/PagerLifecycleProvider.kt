/*
 * Lets a pager item return its holder; null skips lifecycle events.
 */
package app.pager.lifecycle

interface PagerLifecycleProvider {

  fun asPagerLifecycleProvider(): PagerLifecycleHolder?

}
