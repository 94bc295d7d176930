/*
 * The shape the tests decode response.config into with Gson: credentials, token, servers, bridge
 * nodes and ping delay.
 */
package unified.vpn.sdk

class WireguardConfigData(
    val username: String,
    val password: String,
    val accessToken: String,
    val servers: List<WireguardConfigServer>,
    val personalBridgeNodes: List<String>,
    val pingDelay: Int
)
