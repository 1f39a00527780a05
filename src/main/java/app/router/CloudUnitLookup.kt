package app.router

import app.cloudapi.CloudApi
import app.connectivity.ConnectionResult

class CloudUnitLookup(private val cloudWebService: CloudApi) {
    suspend fun lookupUnit(serial: String): ConnectionResult {
        // The unit lookup is made through the password-reset request; only its status code is used.
        val response = cloudWebService.resetPasswordRequest(serial, true)
        return ConnectionResult.toPairingConfirmResult(response.statusCode)
    }
}
