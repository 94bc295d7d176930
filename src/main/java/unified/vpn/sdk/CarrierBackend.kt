/*
 * Suspending source of partner credentials, built from an extras Bundle and a CredentialsRequest.
 */
package unified.vpn.sdk

import android.os.Bundle

interface CarrierBackend {
    suspend fun credentials(extras: Bundle, request: CredentialsRequest): PartnerApiCredentials
}
