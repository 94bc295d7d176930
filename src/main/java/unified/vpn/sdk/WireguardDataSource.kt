/*
 * Wraps the WireGuard connect, update and disconnect API calls made through the provider delegate.
 * connect stores the base64 public key, and a successful connect stores its config; buildApiParams
 * attaches both to every later request. Update and disconnect should therefore follow a connect,
 * or they send an empty key and no previous extras. Connect failures return null, disconnect
 * failures are logged and swallowed, and update failures propagate.
 */
package unified.vpn.sdk

import android.os.Bundle
import com.wireguard.crypto.KeyPair

class WireguardDataSource(private val apiProviderDelegate: WireguardApiProviderDelegate) {

    companion object {
        private val LOGGER = Logger.create("WireguardDataSource")
    }

    /**
     * Empty until the first connect, yet it is still sent with every request.
     */
    private var latestPublicKey: String = ""
    /**
     * Only a successful connect assigns this, so a failed connect keeps the previous value.
     */
    private var lastConnectConfig: WireguardConnectConfig? = null

    suspend fun connect(
        config: String,
        pair: KeyPair
    ): WireguardConnectConfig? {
        // The key is stored before the API call so that buildApiParams includes it in the connect
        // request.
        latestPublicKey = pair.publicKey.toBase64()
        return getWireguardConnectDataConfig(config)
    }

    suspend fun disconnect(
        config: String,
        connectConfig: WireguardConnectConfig
    ) {
        // Catching Throwable means a disconnect never fails for its caller.
        try {
            performDisconnect(config, connectConfig)
        } catch (e: Throwable) {
            LOGGER.error(e, "error on disconnect api call")
        }
    }

    /**
     * Unlike connect and disconnect, errors from this call reach the caller.
     */
    suspend fun update(config: String, connectResponse: WireguardConnectConfig): WireguardCodeResponse {
        return performUpdate(config, connectResponse)
    }

    private suspend fun performDisconnect(
        config: String,
        connectResponse: WireguardConnectConfig
    ) {
        apiProviderDelegate.performWireguardApiCall(
            url = "wireguard/disconnect",
            params = buildApiParams(
                config = config,
                sessionId = connectResponse.sessionId
            ),
            clazz = WireguardCodeResponse::class.java
        )
        LOGGER.info("successful disconnect")
    }

    private suspend fun performUpdate(config: String, connectResponse: WireguardConnectConfig): WireguardCodeResponse {
        val result = apiProviderDelegate.performWireguardApiCall(
            url = "wireguard/update",
            params = buildApiParams(
                config = config,
                sessionId = connectResponse.sessionId
            ),
            clazz = WireguardCodeResponse::class.java
        )
        LOGGER.info("successful update")
        return result
    }

    private suspend fun getWireguardConnectDataConfig(config: String): WireguardConnectConfig? {
        try {
            lastConnectConfig = apiProviderDelegate.performWireguardApiCall(
                url = "wireguard/connect",
                params = buildApiParams(config = config, sessionId = null),
                clazz = WireguardConnectConfig::class.java
            )
            LOGGER.info(String.format("successful connect = %s", lastConnectConfig))
        } catch (e: Exception) {
            LOGGER.error(e, "error on connection")
            return null
        }

        return lastConnectConfig
    }

    private fun buildApiParams(config: String, sessionId: String?): Bundle {
        val params = Bundle()
        // The session id and the previous session's extras are omitted on connect, where the id is null.
        sessionId?.let { params.putString("wireguard:session_id", sessionId) }
        // The extras come from the last successful connect, not from the connectResponse passed to
        // update or disconnect.
        if (sessionId != null) lastConnectConfig?.let { params.putBundle("wireguard:return:params", it.extras) }
        params.putString("wireguard:public_key", latestPublicKey)
        params.putString("wireguard:config", config)
        return params
    }
}
