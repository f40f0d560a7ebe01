/*
 * Activity extensions that start Android's system flows for turning on Bluetooth, fixing location
 * settings, asking for runtime permissions and opening the app's settings page. Each request takes
 * a request code chosen by the caller, and the outcome arrives later in the activity's
 * onActivityResult or onRequestPermissionsResult, where that code must be matched. The
 * phone-number helpers pick their permission set by API level.
 */
package app.permissions

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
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
 * Shows the system prompt to turn Bluetooth on; the user's choice comes back through
 * onActivityResult under requestCode.
 */
fun Activity.requestBluetoothEnableForResult(
    requestCode: Int,
) {
    startActivityForResult(
        Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
        requestCode
    )
}

fun Activity.requestLocationEnableForResult(
    requestCode: Int,
) {
    // The device's settings are checked against a default LocationRequest, and setNeedBle(false)
    // keeps BLE scanning out of the requirements.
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
                    // getResult rethrows a failed task's ApiException so its status code can be
                    // inspected; on success the response is discarded and nothing else happens.
                    taskResponse.getResult(ApiException::class.java)
                } catch (e: ApiException) {
                    // Let the user fix the location settings when the error can be resolved
                    when (e.statusCode) {
                        // Only RESOLUTION_REQUIRED is handled, and only when the exception is
                        // resolvable; any other status ends here silently.
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> (e as? ResolvableApiException)
                            ?.resolution
                            ?.intentSender
                            ?.let {
                                // Launches the system resolution dialog, whose outcome returns to
                                // onActivityResult under requestCode; the nulls and zeros mean no
                                // fill-in intent, no flag changes and no options.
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

fun Activity.requestPermissionsCompat(
    permissions: Array<String>,
    requestCode: Int
) = ActivityCompat.requestPermissions(
    this, permissions, requestCode
)

/**
 * READ_PHONE_NUMBERS exists only from API 26, so older devices request READ_PHONE_STATE alone.
 */
fun Activity.requestPermissionsPhoneNumber(
    requestCode: Int
) = requestPermissionsCompat(
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        arrayOf(
            android.Manifest.permission.READ_PHONE_STATE,
            android.Manifest.permission.READ_PHONE_NUMBERS
        )
    else
        arrayOf(android.Manifest.permission.READ_PHONE_STATE),
    requestCode
)

fun Activity.requestPermissionsTotalLocation(
    requestCode: Int
) = requestPermissionsCompat(
    arrayOf(
        android.Manifest.permission.ACCESS_FINE_LOCATION,
        android.Manifest.permission.ACCESS_COARSE_LOCATION
    ),
    requestCode
)

fun Activity.shouldShowRequestPermissionRationaleCompat(
    permission: String
): Boolean = ActivityCompat.shouldShowRequestPermissionRationale(
    this, permission
)

/**
 * True only when the rationale should be shown for both fine and coarse location; one false answer
 * makes the result false.
 */
fun Activity.shouldShowRequestPermissionRationaleLocation(): Boolean =
    arrayOf(
        android.Manifest.permission.ACCESS_FINE_LOCATION,
        android.Manifest.permission.ACCESS_COARSE_LOCATION
    ).all(this::shouldShowRequestPermissionRationaleCompat)

fun Activity.shouldShowRequestPermissionRationalePhoneNumber(): Boolean =
    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        arrayOf(
            android.Manifest.permission.READ_PHONE_STATE,
            android.Manifest.permission.READ_PHONE_NUMBERS
        )
    else
        arrayOf(android.Manifest.permission.READ_PHONE_STATE))
        .all(this::shouldShowRequestPermissionRationaleCompat)

/**
 * Opens this app's details page in system settings, addressed by a "package" URI built from
 * packageName, so the user can grant permissions by hand.
 */
fun Activity.startAppSettingsActivityForResult(
    requestCode: Int
) = startActivityForResult(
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
