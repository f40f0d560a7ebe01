/*
 * Intercepts Runtime.exit in tests by installing itself as the JVM security manager when
 * constructed. It records the exit status and throws instead of letting the JVM stop.
 */
package app.chat.connection

import java.security.Permission

/**
 * For tests that reach SignOutManager.restartApp: stops its Runtime.exit, which would end the test JVM, and notes
 * its status. Installed while it lives in a test; [remove] in @After.
 */
class NoExit : SecurityManager() {
    /**
     * Volatile so a status set on the exiting thread is visible to the test thread.
     */
    @Volatile var status: Int? = null

    init {
        System.setSecurityManager(this)
    }

    /**
     * Empty overrides let every other permission through, so only exit is intercepted.
     */
    override fun checkPermission(perm: Permission) {}
    override fun checkPermission(perm: Permission, context: Any?) {}
    override fun checkExit(status: Int) {
        this.status = status
        // The throw is what keeps the JVM running; the status is recorded first so the test can
        // assert it.
        throw SecurityException("exit($status) stopped by the test")
    }

    fun remove() = System.setSecurityManager(null)
}
