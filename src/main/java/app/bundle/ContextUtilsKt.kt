/*
 * Extension functions on Context wrap platform and AndroidX compat calls for resources, storage
 * directories, permissions, settings screens and service starts. Several checks walk the
 * ContextWrapper chain through baseContext recursively until a match is found or a context that is
 * not a wrapper ends the search. Colour and drawable lookups pass through debugWarnThemeIgnored,
 * which logs in debug builds when the receiver cannot apply a theme, and colour lookups replace a
 * resource id of 0 with a transparent colour. The phone-number helpers check runtime permissions
 * first and return an empty list rather than throwing, and the Safe variants catch exceptions, log
 * them and carry on.
 */
package app.bundle

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.telephony.SubscriptionManager
import android.view.ContextThemeWrapper

import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.core.content.res.ResourcesCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.os.ConfigurationCompat
import androidx.fragment.app.Fragment

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes

import java.io.File
import java.util.Locale

import kr.mellevo.pairing.owner.R
import app.core.DebugFlags
import app.errors.addFlag
import app.errors.removeFlag
import app.logging.logError
import app.logging.logWarn

fun Context.createDeviceProtectedStorageContextCompat(): Context? {
    return ContextCompat.createDeviceProtectedStorageContext(this)
}

fun Context.createNightModeContext(isNightMode: Boolean): Context {
    val uiMode = if (isNightMode) {
        Configuration.UI_MODE_NIGHT_YES
    } else {
        Configuration.UI_MODE_NIGHT_NO
    }

    // Works on a copy of the current configuration, so the receiver's own resources are not
    // modified; uiMode is passed through removeFlag with the night mask and then addFlag with the
    // chosen mode.
    return createConfigurationContext(Configuration(resources.configuration).apply {
        this.uiMode = this.uiMode.removeFlag(Configuration.UI_MODE_NIGHT_MASK).addFlag(uiMode)
    })
}

/**
 * Always returns the receiver unchanged so callers can use it inline; the warning is built and
 * logged only when DebugFlags.DEBUG is set and the receiver is not a ContextThemeWrapper.
 */
fun Context.debugWarnThemeIgnored(): Context {
    if (DebugFlags.DEBUG && this !is ContextThemeWrapper) {
        IllegalStateException(buildString {
            append("ContextThemeWrapper 가 아니므로 테마가 사용되지 않습니다. (")
            append(this@debugWarnThemeIgnored::class.java.name)
            append(')')
        }).logWarn(this)
    }
    return this
}

@SuppressLint("MissingPermission")
@TargetApi(Build.VERSION_CODES.R)
fun Context.getAllPhoneNumber(): List<String> {
    // On API 26 and above READ_PHONE_NUMBERS is required alongside READ_PHONE_STATE; without the
    // needed grants an empty list is returned and the subscription service is never queried.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        if (isPermissionGranted(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS)) {
            getAllPhoneNumberOreo()
        } else {
            emptyList()
        }
    } else {
        if (isPermissionGranted(Manifest.permission.READ_PHONE_STATE)) {
            getAllPhoneNumberLegacy()
        } else {
            emptyList()
        }
    }
}

@TargetApi(Build.VERSION_CODES.N)
fun Context.getAllPhoneNumberLegacy(): List<String> {
    // A missing service, a null subscription list and null entries all end up as an empty list or
    // as blank strings, which the filter drops, so the result is never null.
    return getSystemService<SubscriptionManager>()
        ?.activeSubscriptionInfoList
        ?.map { it?.number.orEmpty() }
        ?.filter(String::isNotBlank) ?: emptyList()
}

/**
 * getAllPhoneNumber calls this only after READ_PHONE_STATE and READ_PHONE_NUMBERS have both been
 * granted.
 */
fun Context.getAllPhoneNumberOreo(): List<String> {
    return getSystemService<SubscriptionManager>()
        ?.activeSubscriptionInfoList
        ?.map { it?.number.orEmpty() }
        ?.filter(String::isNotBlank) ?: emptyList()
}

/**
 * When isThemed is false the receiver goes through debugWarnThemeIgnored, which only logs and
 * returns the same context. An id of 0 is swapped for R.color.transparent, so an unset resource
 * gives a colour instead of a failed lookup, and in debug builds it is also logged.
 */
fun Context.getColorCompat(id: Int, isThemed: Boolean = false): Int {
    val context = if (isThemed) this else debugWarnThemeIgnored()
    if (DebugFlags.DEBUG && id == 0) {
        IllegalStateException("유효하지 않은 ColorRes").logWarn(context)
    }
    return ContextCompat.getColor(context, if (id == 0) R.color.transparent else id)
}

/**
 * Uses the same id 0 substitution and theme warning as getColorCompat, but returns a state list.
 */
fun Context.getColorStateListCompat(id: Int, isThemed: Boolean = false): ColorStateList? {
    val context = if (isThemed) this else debugWarnThemeIgnored()
    if (DebugFlags.DEBUG && id == 0) {
        IllegalStateException("유효하지 않은 ColorRes").logWarn(context)
    }
    return ContextCompat.getColorStateList(context, if (id == 0) R.color.transparent else id)
}

fun Context.getDataDirCompat(): File? {
    return ContextCompat.getDataDir(this)
}

@Suppress("NOTHING_TO_INLINE")
inline fun Context.getDefaultLocale(): Locale {
    // Takes the first entry of the configuration's locale list, which is the user's top preferred
    // locale.
    return ConfigurationCompat.getLocales(resources.configuration)[0]
}

/**
 * There is no isThemed switch here, so every call goes through the theme warning.
 */
fun Context.getDrawableCompat(id: Int): Drawable? {
    return ContextCompat.getDrawable(debugWarnThemeIgnored(), id)
}

fun Context.getExternalCacheDirsCompat(): Array<out File> {
    return ContextCompat.getExternalCacheDirs(this)
}

fun Context.getExternalFilesDirsCompat(type: String?): Array<out File> {
    return ContextCompat.getExternalFilesDirs(this, type)
}

fun Context.getFontCompat(id: Int): Typeface? {
    return ResourcesCompat.getFont(this, id)
}

fun Context.getNoBackupFilesDirCompat(): File? {
    return ContextCompat.getNoBackupFilesDir(this)
}

fun Context.getObbDirsCompat(): Array<out File> {
    return ContextCompat.getObbDirs(this)
}

@Suppress("NOTHING_TO_INLINE")
inline fun Context.getTextArray(arrayRes: Int): Array<CharSequence> {
    return resources.getTextArray(arrayRes)
}

/**
 * Unwraps wrapper layers recursively; for example, a ContextThemeWrapper around an Activity gives
 * true after one step, while a chain that ends in a context that is not a wrapper gives false.
 */
fun Context.isActivity(): Boolean {
    return when (this) {
        is Activity -> true
        is ContextWrapper -> baseContext.isActivity()
        else -> false
    }
}

/**
 * An Activity that is finishing or destroyed does not end the search; because Activity is itself a
 * ContextWrapper, the walk goes on into its base context.
 */
fun Context.isAliveActivity(): Boolean {
    if (this is Activity && !isFinishing && !isDestroyed) {
        return true
    }

    return if (this is ContextWrapper) baseContext.isAliveActivity() else false
}

fun Context.isAliveFragment(): Boolean {
    // Fragment is not a Context subtype, so the check goes through Any
    val self: Any = this
    if (self is Fragment && !self.isRemoving && !self.isDetached) {
        return true
    }

    return if (this is ContextWrapper) baseContext.isAliveFragment() else false
}

@Suppress("NOTHING_TO_INLINE")
inline fun Context.isDarkMode(): Boolean {
    // Masks uiMode down to the night bits before comparing, so the UI mode type bits do not affect
    // the result, and UI_MODE_NIGHT_UNDEFINED counts as not dark.
    return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}

fun Context.isDeviceProtectedStorageCompat(): Boolean {
    return ContextCompat.isDeviceProtectedStorage(this)
}

fun Context.isFragment(): Boolean {
    // Fragment is not a Context subtype, so the check goes through Any
    val self: Any = this
    return when {
        self is Fragment -> true
        this is ContextWrapper -> baseContext.isFragment()
        else -> false
    }
}

fun Context.isLocationServiceEnabled(): Boolean {
    // A missing LocationManager is treated as disabled.
    return getSystemService<LocationManager>()?.let { LocationManagerCompat.isLocationEnabled(it) } ?: false
}

@Suppress("NOTHING_TO_INLINE")
inline fun Context.isPermissionGranted(permissions: Array<String>): Boolean {
    // Every permission must be granted; an empty array gives true, because all over no elements is
    // true.
    return permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }
}

/**
 * True when either fine or coarse location is granted, whereas isPermissionGrantedTotalLocation
 * needs both.
 */
fun Context.isPermissionGrantedPartialLocation(): Boolean {
    return isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
        || isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
}

fun Context.isPermissionGrantedPhoneNumber(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        isPermissionGranted(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS)
    } else {
        isPermissionGranted(Manifest.permission.READ_PHONE_STATE)
    }
}

fun Context.isPermissionGrantedTotalLocation(): Boolean {
    return isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
}

/**
 * JvmName keeps this vararg overload from clashing with the array overload, since both compile to
 * a String array parameter on the JVM.
 */
@JvmName("isPermissionGrantedVararg")
fun Context.isPermissionGranted(vararg permissions: String): Boolean {
    return permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }
}

@Suppress("NOTHING_TO_INLINE")
inline fun Context.requestBluetoothEnable() {
    startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
}

/**
 * Asks Play services whether the current settings satisfy a default location request without BLE,
 * and does nothing if they do. A RESOLUTION_REQUIRED failure that carries a resolution opens the
 * system dialog through startIntentSender, and any other failure is ignored.
 */
fun Context.requestLocationEnable() {
    val request = LocationSettingsRequest.Builder()
        .addLocationRequest(LocationRequest.create())
        .setNeedBle(false)
        .build()

    // The settings client is built from applicationContext, but the resolution dialog is started
    // from the receiver.
    LocationServices.getSettingsClient(applicationContext)
        .checkLocationSettings(request)
        .addOnCompleteListener { task ->
            try {
                task.getResult(ApiException::class.java)
            } catch (e: ApiException) {
                if (e.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                    val intentSender = (e as? ResolvableApiException)?.resolution?.intentSender

                    if (intentSender != null) {
                        startIntentSender(intentSender, null, 0, 0, 0, null)
                    }
                }
            }
        }
}

/**
 * Any exception from startService, such as a restriction on starting from the background, is
 * logged and then the fallback runs; the default fallback does nothing.
 */
fun Context.requestServiceSafe(intent: Intent, fallback: () -> Unit = {}) {
    try {
        startService(intent)
    } catch (e: Exception) {
        e.logError(this)
        fallback()
    }
}

@Suppress("NOTHING_TO_INLINE")
inline fun Context.startAppSettingsActivity() {
    // FLAG_ACTIVITY_NEW_TASK lets the settings screen start from a context that is not an
    // Activity.
    startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}

@Suppress("NOTHING_TO_INLINE")
inline fun Context.startDeveloperSettingsActivity() {
    startActivity(
        Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}

fun Context.startForegroundServiceCompat(intent: Intent) {
    // ContextCompat starts a foreground service on API 26 and above and a plain service below
    // that.
    ContextCompat.startForegroundService(this, intent)
}

fun Context.unregisterReceiverSafe(receiver: BroadcastReceiver) {
    // Errors such as unregistering a receiver that was never registered are logged and do not
    // propagate.
    try {
        unregisterReceiver(receiver)
    } catch (e: Exception) {
        e.logError(this)
    }
}
