/*
 * Drives WireguardDataSource against StandInBackend, where a loaded config connects, updates with
 * code 200 and disconnects, after which update fails. A string that is not a config gives a null
 * session, and disconnecting an unknown session throws nothing.
 */
package unified.vpn.sdk

import android.os.Bundle
import com.wireguard.crypto.KeyPair
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WireguardDataSourceTest {
    private val backend = StandInBackend()
    private val dataSource = WireguardDataSource(backend)

    @Test
    fun sessionRunsFromConnectToDisconnect(): Unit = runBlocking {
        val config = credentialsSource(backend).load(SessionConfig("de")).getOrThrow().config
        val session = dataSource.connect(config, KeyPair())!!
        assertEquals(200, dataSource.update(config, session).code)
        dataSource.disconnect(config, session)
        // runCatching turns the thrown failure into a Result, because the session is gone after
        // disconnect.
        assertTrue(runCatching { dataSource.update(config, session) }.isFailure)
    }

    @Test
    fun refusedConnectGivesNullAndRefusedDisconnectIsSwallowed(): Unit = runBlocking {
        assertNull(dataSource.connect("not a config", KeyPair()))
        dataSource.disconnect("", WireguardConnectConfig("unknown", Bundle()))
    }
}
