/*
 * Fragment counterparts of the activity permission helpers, plus color lookups, so that results
 * return to the fragment's own onActivityResult and onRequestPermissionsResult. Calls expect an
 * attached fragment: the color lookups throw when context is null, while the location and settings
 * requests quietly do nothing. The location check can also hand a successful
 * LocationSettingsResponse to an optional callback.
 */
package app.permissions

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import app.bundle.getColorCompat
import app.bundle.getColorStateListCompat
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * context!! throws NullPointerException if the fragment is not attached; the lookup itself is
 * delegated to the Context extension of the same name.
 */
fun Fragment.getColorCompat(@ColorRes colorRes: Int, useTheme: Boolean = false): Int =
    context!!.getColorCompat(colorRes, useTheme)

fun Fragment.getColorStateListCompat(@ColorRes colorRes: Int, useTheme: Boolean = false): ColorStateList? =
    context!!.getColorStateListCompat(colorRes, useTheme)


fun Fragment.requestBluetoothEnableForResult(
    requestCode: Int,
) {
    startActivityForResult(
        Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
        requestCode
    )
}

/**
 * onResponse runs only when the current settings already satisfy the request; the default lambda
 * ignores the response.
 */
fun Fragment.requestLocationEnableForResult(
    requestCode: Int,
    onResponse: (LocationSettingsResponse) -> Unit = {}
) {
    // A detached fragment has no context, so the whole check is skipped without error.
    context?.apply {
        val request = LocationSettingsRequest
            .Builder()
            .addLocationRequest(LocationRequest.create())
            .setNeedBle(false)
            .build()
        LocationServices
            .getSettingsClient(applicationContext)
            .checkLocationSettings(request)
            .addOnCompleteListener(
                OnCompleteListener { taskResponse: Task<LocationSettingsResponse> ->
                    try {
                        val response = taskResponse.getResult(ApiException::class.java)
                        // getResult may return null, and then onResponse is not called.
                        response?.let(onResponse)
                    } catch (e: ApiException) {
                        // Let the user fix the location settings when the error can be resolved
                        when (e.statusCode) {
                            // Other status codes, and exceptions that are not resolvable, end
                            // without any callback.
                            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> (e as? ResolvableApiException)
                                ?.resolution
                                ?.intentSender
                                ?.let {
                                    // Fragment's startIntentSenderForResult delivers the
                                    // resolution dialog's result to this fragment's
                                    // onActivityResult under requestCode; the nulls and zeros mean
                                    // no fill-in intent, flags or options.
                                    startIntentSenderForResult(
                                        it,
                                        requestCode,
                                        null,
                                        0,
                                        0,
                                        0,
                                        null
                                    )
                                }
                        }
                    }
                }
            )
    }
}

/**
 * Fragment.requestPermissions routes the user's answer to this fragment's
 * onRequestPermissionsResult.
 */
fun Fragment.requestPermissionsCompat(
    permissions: Array<String>,
    requestCode: Int
) = requestPermissions(
    permissions, requestCode
)

/**
 * From API 26 READ_PHONE_NUMBERS is requested too, since earlier versions lack it.
 */
fun Fragment.requestPermissionsPhoneNumber(
    requestCode: Int
) = requestPermissionsCompat(
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        arrayOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_PHONE_NUMBERS
        )
    else
        arrayOf(Manifest.permission.READ_PHONE_STATE),
    requestCode
)

fun Fragment.requestPermissionsTotalLocation(
    requestCode: Int
) = requestPermissionsCompat(
    arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ),
    requestCode
)

fun Fragment.shouldShowRequestPermissionRationaleCompat(
    permission: String
): Boolean = shouldShowRequestPermissionRationale(
    permission
)

/**
 * True only if the rationale applies to both location permissions.
 */
fun Fragment.shouldShowRequestPermissionRationaleLocation(): Boolean =
    arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ).all(this::shouldShowRequestPermissionRationaleCompat)

fun Fragment.shouldShowRequestPermissionRationalePhoneNumber(): Boolean =
    (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                arrayOf(
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_PHONE_NUMBERS
                )
            else
                arrayOf(
                    Manifest.permission.READ_PHONE_STATE
                )
            )
        .all(this::shouldShowRequestPermissionRationaleCompat)

fun Fragment.startAppSettingsActivityForResult(
    requestCode: Int
) {
    // Inside apply, packageName comes from the Context while startActivityForResult still resolves
    // to the fragment's, so the result returns to this fragment; a detached fragment does nothing.
    context?.apply {
        startActivityForResult(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts(
                    "package",
                    packageName,
                    null
                )
            ),
            requestCode
        )
    }
}
