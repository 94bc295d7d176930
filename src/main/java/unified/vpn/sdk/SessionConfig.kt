/*
 * Immutable per-session settings where only location is required, and every other field defaults
 * to empty, zero, false, a new Bundle or a null patcher name.
 */
package unified.vpn.sdk

import android.os.Bundle

/**
 * Each Bundle default is built per construction, so two configs made without bundles never share
 * one.
 */
class SessionConfig(
    val location: String,
    val locationProxy: String = "",
    val locationProfile: String = "",
    val nodeCustomDns: List<String> = emptyList(),
    val nodeUserDns: List<String> = emptyList(),
    val personalBridgeNodes: List<String> = emptyList(),
    val pingDelay: Int = 0,
    val appPolicy: Bundle = Bundle(),
    val vpnParams: Bundle = Bundle(),
    val reason: String = "",
    val metered: Boolean = false,
    val apiAnalyticsExtrasBundle: Bundle = Bundle(),
    val switcherParameters: Bundle = Bundle(),
    val configPatcher: String? = null
)
