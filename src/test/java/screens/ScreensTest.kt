package screens

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import java.io.File
import kr.mellevo.pairing.owner.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Host

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val application = Host.application

    @Test
    fun everyLayoutOfTheAppInflatesUnderItsTheme() {
        val context = ContextThemeWrapper(application, R.style.AppTheme)
        for (file in File("src/main/res/layout").listFiles()!!.sorted()) {
            val id = application.resources.getIdentifier(file.nameWithoutExtension, "layout", application.packageName)
            LayoutInflater.from(context).inflate(id, FrameLayout(context), "<merge" in file.readText())
        }
    }
}
