/*
 * Application that stores itself as a static context on creation and forces the non-night theme
 * for the whole app.
 */
package app.devtools

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate

open class App : Application() {

    companion object {
        @Volatile private var instance: App? = null
        /**
         * Throws if read before onCreate has stored the instance.
         */
        val context: App get() = instance!!
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

}
