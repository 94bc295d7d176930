/*
 * Suspending credentials contract, where preload takes a session request ahead of use, load turns
 * client, request and session inputs into a CredentialsResponse, and get answers a session
 * request. load and get report outcomes as Result, and get's value may be null.
 */
package unified.vpn.sdk

interface SwitcherTransportCredentialsSource {
    suspend fun preload(vpnSessionRequest: VpnSessionRequest)

    suspend fun load(
        clientInfo: ClientInfo,
        multiConfig: MultiConfigHolder?,
        credentialsExtras: Map<String, String>,
        connectionAttemptId: ConnectionAttemptId,
        vpnCredentialsRequest: VpnCredentialsRequest,
        sessionConfig: SessionConfig,
        remoteConfig: CallbackData?,
        fastStart: Boolean
    ): Result<CredentialsResponse>

    suspend fun get(vpnSessionRequest: VpnSessionRequest): Result<CredentialsResponse?>
}
