/*
 * Runs one full flow end to end, where credentialsSource registers a single backend in DepsLocator
 * for two roles and builds the credentials source. The load extension fixes every argument except
 * the session config, and run then loads a config and takes it through connect, update and
 * disconnect.
 */
package unified.vpn.sdk

import com.wireguard.crypto.KeyPair
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

fun credentialsSource(backend: StandInBackend): WireguardCredentialsSource {
    // Registering again replaces any factory from an earlier call, so each source sees the backend
    // passed most recently.
    DepsLocator.instance().register(CarrierBackend::class.java) { backend }
    DepsLocator.instance().register(AccessTokenRepository::class.java) { backend }
    return WireguardCredentialsSource(RuntimeEnvironment.getApplication(), ClientInfo(), object : RemoteFileListener {})
}

/**
 * runBlocking lets non-suspending tests call load, with empty extras, null multiConfig and
 * remoteConfig, and fastStart false.
 */
fun WireguardCredentialsSource.load(sessionConfig: SessionConfig) = runBlocking {
    load(ClientInfo(), null, emptyMap(), ConnectionAttemptId(), VpnCredentialsRequest(), sessionConfig, null, false)
}

@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run(): Unit = runBlocking {
        ShadowLog.stream = System.out
        val backend = StandInBackend()
        // The location comes from the system property location, so -Dlocation=fr asks for fr, and
        // without it the value is de.
        val config = credentialsSource(backend).load(SessionConfig(System.getProperty("location", "de"))).getOrThrow().config
        println("config: $config")
        val dataSource = WireguardDataSource(backend)
        // The !! throws if connect gives null, as it does for a refused config in
        // WireguardDataSourceTest.
        val session = dataSource.connect(config, KeyPair())!!
        println("update code: ${dataSource.update(config, session).code}")
        // The same backend issued the credentials and the session, so the disconnect names a
        // session it knows.
        dataSource.disconnect(config, session)
    }
}
