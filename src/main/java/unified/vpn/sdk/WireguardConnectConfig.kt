/*
 * Session id and extras Bundle that a connect call returns.
 */
package unified.vpn.sdk

import android.os.Bundle

data class WireguardConnectConfig(val sessionId: String, val extras: Bundle)
