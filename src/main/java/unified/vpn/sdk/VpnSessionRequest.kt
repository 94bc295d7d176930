/*
 * Memberless class taken by preload and get.
 */
package unified.vpn.sdk

class VpnSessionRequest
