// Stand-in for the carrier's backend server: it issues credentials, a token and sessions, and refuses the rest.
package unified.vpn.sdk

import android.os.Bundle
import com.google.gson.Gson
import java.util.UUID

class StandInBackend : CarrierBackend, AccessTokenRepository, WireguardApiProviderDelegate {
    private val token = newId()
    private val passwords = mutableMapOf<String, String>()
    private val sessions = mutableMapOf<String?, Pair<String, String?>>()

    private fun newId() = UUID.randomUUID().toString()

    override suspend fun credentials(extras: Bundle, request: CredentialsRequest): PartnerApiCredentials {
        require(request.location.isNotEmpty())
        val server = WireguardConfigServer("wg.${request.location}.test", request.location)
        return PartnerApiCredentials(newId(), newId(), listOf(server)).also { passwords[it.username] = it.password }
    }

    override fun getAccessToken() = token

    override suspend fun <T> performWireguardApiCall(url: String, params: Bundle, clazz: Class<T>): T {
        val key = params.getString("wireguard:public_key")
        require(!key.isNullOrEmpty())
        if (url == "wireguard/connect") {
            val config = Gson().fromJson(params.getString("wireguard:config"), WireguardConfigData::class.java)
            require(config.accessToken == token && passwords[config.username] == config.password)
            val server = config.servers[0].address
            val session = WireguardConnectConfig(newId(), Bundle().apply { putString("server", server) })
            sessions[session.sessionId] = key to server
            return clazz.cast(session)
        }
        val sessionId = params.getString("wireguard:session_id")
        val server = params.getBundle("wireguard:return:params")?.getString("server")
        require(url in listOf("wireguard/update", "wireguard/disconnect") && sessions[sessionId] == key to server)
        if (url == "wireguard/disconnect") sessions.remove(sessionId)
        return clazz.cast(WireguardCodeResponse(200))
    }
}
