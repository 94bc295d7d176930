/*
 * Suspending call to a named endpoint with Bundle params, returning a result of type clazz.
 */
package unified.vpn.sdk

import android.os.Bundle

interface WireguardApiProviderDelegate {
    suspend fun <T> performWireguardApiCall(url: String, params: Bundle, clazz: Class<T>): T
}
