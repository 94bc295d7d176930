/*
 * Immutable outcome of a credentials load: the config JSON, its ttl, policy and parameter bundles,
 * tracking maps and server and user details.
 */
package unified.vpn.sdk

import android.os.Bundle

class CredentialsResponse(
    val appPolicy: Bundle,
    val vpnParams: Bundle,
    val config: String,
    val ttl: Int,
    val switcherParameters: Bundle,
    val customParams: Map<String, String>,
    val trackingData: Map<String, String>,
    val serverIp: String,
    val serverCountry: String,
    val userIp: String,
    val userCountry: String,
    val reason: String,
    val metered: Boolean
)
