/*
 * Numeric result code; the tests expect 200 from a successful update.
 */
package unified.vpn.sdk

class WireguardCodeResponse(val code: Int)
