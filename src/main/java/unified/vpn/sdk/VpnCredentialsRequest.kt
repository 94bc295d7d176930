/*
 * Memberless class passed to load; the tests pass a fresh instance.
 */
package unified.vpn.sdk

class VpnCredentialsRequest
