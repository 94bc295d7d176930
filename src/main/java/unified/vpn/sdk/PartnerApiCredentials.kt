/*
 * Username, password and server list that CarrierBackend.credentials returns.
 */
package unified.vpn.sdk

class PartnerApiCredentials(val username: String, val password: String, val servers: List<WireguardConfigServer>)
