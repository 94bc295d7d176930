/*
 * Memberless interface; the tests pass an anonymous object to WireguardCredentialsSource's
 * constructor.
 */
package unified.vpn.sdk

interface RemoteFileListener
