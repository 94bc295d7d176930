/*
 * One server by address and country, listed in credentials and configs.
 */
package unified.vpn.sdk

class WireguardConfigServer(val address: String, val country: String)
