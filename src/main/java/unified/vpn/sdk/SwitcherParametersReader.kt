/*
 * Answers from SessionConfig alone: getResponse ignores its other arguments and returns
 * switcherParameters, and getConfigPatcher returns the patcher class name.
 */
package unified.vpn.sdk

class SwitcherParametersReader {
    fun getResponse(credentials: PartnerApiCredentials, sessionConfig: SessionConfig, clientInfo: ClientInfo, remoteConfig: CallbackData?) =
        sessionConfig.switcherParameters

    fun getConfigPatcher(sessionConfig: SessionConfig) = sessionConfig.configPatcher
}
