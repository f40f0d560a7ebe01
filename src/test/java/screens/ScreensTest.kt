package screens

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.di.OwnerComponent
import app.di.factory.ScheduleChangeSheet
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import java.time.Duration
import kr.mellevo.pairing.owner.R
import kr.mellevo.pairing.owner.feature.date.DatePickerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Guest
import start.Host

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val application = Host.application
    private val server = Host.serve()

    @After
    fun stop() = server.stop()

    @Test
    fun everyScreenOfTheManifestStartsThroughItsSubcomponentAndTogetherTheyReachEveryPlus() {
        val owner = Host.signIn(server)
        val car = server.state.addCar(owner, "Avante", "12가3456")
        val now = System.currentTimeMillis()
        server.state.addChannel(server.state.addReservation(car, Guest("guest-1", "Lee", "010-2222-3333", "lee@example.com"), "Trip", now + 86_400_000, now + 2 * 86_400_000))
        val graph = application.appComponent
        // The graph as the screens reach it, noting the module type of each plus they call.
        val reached = mutableSetOf<Class<*>>()
        application.appComponent = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OwnerComponent::class.java)) { _, method, args ->
            if (method.name == "plus") reached += method.parameterTypes.single()
            try { method.invoke(graph, *args.orEmpty()) } catch (e: InvocationTargetException) { throw e.targetException }
        } as OwnerComponent

        val activities = application.packageManager.getPackageInfo(application.packageName, PackageManager.GET_ACTIVITIES).activities!!
        val blank = activities.map { it.name }.filter { name ->
            val activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java)).setup().get()
            if (activity is DatePickerActivity) ScheduleChangeSheet.builder().show((activity as FragmentActivity).supportFragmentManager)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            activity.findViewById<ViewGroup>(android.R.id.content).childCount == 0
        }

        assertEquals(emptyList<String>(), blank)
        assertEquals(OwnerComponent::class.java.methods.filter { it.name == "plus" }.map { it.parameterTypes.single().name }.sorted(), reached.map { it.name }.sorted())
    }

    @Test
    fun everyLayoutOfTheAppInflatesUnderItsTheme() {
        val context = ContextThemeWrapper(application, R.style.AppTheme)
        for (file in File("src/main/res/layout").listFiles()!!.sorted()) {
            val id = application.resources.getIdentifier(file.nameWithoutExtension, "layout", application.packageName)
            LayoutInflater.from(context).inflate(id, FrameLayout(context), "<merge" in file.readText())
        }
    }
}
