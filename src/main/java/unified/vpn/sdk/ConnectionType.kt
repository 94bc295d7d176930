/*
 * Connection protocol for CredentialsRequest, where WIREGUARD is its one constant.
 */
package unified.vpn.sdk

enum class ConnectionType {
    WIREGUARD
}
