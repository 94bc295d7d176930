/*
 * Fetches WireGuard credentials from the carrier backend and turns them into a CredentialsResponse
 * for the switcher transport. The init block resolves the backend, access-token repository and
 * parameters reader through DepsLocator. The load method builds a WireGuard credentials request
 * from the session config, and prepareCreds serializes the returned servers and secrets to JSON,
 * optionally runs a config patcher over it and wraps it with switcher parameters. Since preload
 * does nothing and get always returns success(null), load is the only path that yields
 * credentials.
 */
package unified.vpn.sdk

import android.content.Context
import com.google.gson.Gson
import java.util.concurrent.TimeUnit

class WireguardCredentialsSource(
    private val context: Context,
    clientInfo: ClientInfo,
    remoteFileListener: RemoteFileListener
) : SwitcherTransportCredentialsSource {

    private val backend: CarrierBackend
    private val accessTokenRepository: AccessTokenRepository

    private val switcherParametersReader: SwitcherParametersReader

    private val gson: Gson =
        DepsLocator.instance().provide(Gson::class.java)

    init {
        // The backend and token repository receive the client info under the "client" key, while
        // the parameters reader is resolved without options.
        val opts = mapOf<String, Any>(
            "client" to clientInfo
        )
        backend = DepsLocator.instance().provide(CarrierBackend::class.java, opts)
        accessTokenRepository = DepsLocator.instance().provide(AccessTokenRepository::class.java, opts)
        switcherParametersReader = DepsLocator.instance().provide(SwitcherParametersReader::class.java)
    }

    override suspend fun preload(vpnSessionRequest: VpnSessionRequest) {}

    override suspend fun load(
        clientInfo: ClientInfo,
        multiConfig: MultiConfigHolder?,
        credentialsExtras: Map<String, String>,
        connectionAttemptId: ConnectionAttemptId,
        vpnCredentialsRequest: VpnCredentialsRequest,
        sessionConfig: SessionConfig,
        remoteConfig: CallbackData?,
        fastStart: Boolean
    ): Result<CredentialsResponse> {
         // Any exception from the backend call or from preparing and patching the config becomes a
         // failed Result instead of being thrown to the caller.
         return runCatching {
             val partnerApiCredentials = backend.credentials(
                 sessionConfig.apiAnalyticsExtrasBundle,
                 CredentialsRequest.Builder()
                     .withConnectionType(ConnectionType.WIREGUARD)
                     .withLocation(sessionConfig.location, sessionConfig.locationProxy)
                     .withLocationProfile(sessionConfig.locationProfile)
                     .withExtras(credentialsExtras)
                     .withCustomDns(sessionConfig.nodeCustomDns)
                     .withUserDns(sessionConfig.nodeUserDns)
                     .build()
             )

             prepareCreds(clientInfo, sessionConfig, partnerApiCredentials)
         }
    }

    /**
     * No cached credentials are kept here, so callers must go through load.
     */
    override suspend fun get(vpnSessionRequest: VpnSessionRequest): Result<CredentialsResponse?> {
        return Result.success(null)
    }

    private fun prepareCreds(
        clientInfo: ClientInfo,
        sessionConfig: SessionConfig,
        partnerApiCredentials: PartnerApiCredentials
    ): CredentialsResponse {
        // Only the address and country of each partner server are carried into the WireGuard
        // config.
        val wgConfigServers = partnerApiCredentials.servers.map {
            WireguardConfigServer(it.address, it.country)
        }

        // Switcher parameters are derived from the raw partner credentials, not from the JSON that
        // is built and patched below.
        val switcherParameters = switcherParametersReader.getResponse(partnerApiCredentials, sessionConfig, clientInfo, null)
        var credentials = gson.toJson(
            WireguardConfigData(
                partnerApiCredentials.username,
                partnerApiCredentials.password,
                accessTokenRepository.getAccessToken(),
                wgConfigServers,
                sessionConfig.personalBridgeNodes,
                sessionConfig.pingDelay
            )
        )

        val jsonPatchHelper = JsonPatchHelper(credentials)
        // If createPatcher returns null, the run block is skipped and credentials stays the
        // unpatched JSON.
        ConfigPatcher.createPatcher(context, switcherParametersReader.getConfigPatcher(sessionConfig))?.run {
            patch(jsonPatchHelper, partnerApiCredentials, sessionConfig)
            credentials = jsonPatchHelper.patched
        }

        // The validity is 60 seconds converted to 60000 milliseconds as an Int.
        return CredentialsResponse(
            sessionConfig.appPolicy,
            sessionConfig.vpnParams,
            credentials,
            TimeUnit.SECONDS.toMillis(60).toInt(),
            switcherParameters,
            emptyMap(),
            emptyMap(),
            "",
            "",
            "",
            "",
            sessionConfig.reason,
            sessionConfig.metered
        )

    }
}
