/*
 * Checks load results against StandInBackend. The first test decodes the config JSON and compares
 * token, server country, bridge nodes and ping delay, plus the ttl, reason, metered and switcher
 * fields and a null get. The second names a ConfigPatcher class and sees its rewrite, then sees an
 * empty location fail.
 */
package unified.vpn.sdk

import android.content.Context
import android.os.Bundle
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WireguardCredentialsSourceTest {
    /**
     * Replaces every occurrence of the session location in the JSON, so for location de the server
     * country de becomes fr. Its public Context constructor lets createPatcher build it from the
     * class name.
     */
    class LocationPatcher(context: Context) : ConfigPatcher {
        override fun patch(jsonPatchHelper: JsonPatchHelper, partnerApiCredentials: PartnerApiCredentials, sessionConfig: SessionConfig) {
            jsonPatchHelper.patched = jsonPatchHelper.patched.replace(sessionConfig.location, "fr")
        }
    }

    private val backend = StandInBackend()

    @Test
    fun loadGivesTheWireguardConfig() {
        val switcher = Bundle()
        val source = credentialsSource(backend)
        val response = source.load(SessionConfig("de", personalBridgeNodes = listOf("b"), pingDelay = 5, reason = "a", metered = true, switcherParameters = switcher)).getOrThrow()
        val config = Gson().fromJson(response.config, WireguardConfigData::class.java)
        assertEquals(backend.getAccessToken(), config.accessToken)
        assertEquals("de", config.servers.single().country)
        assertEquals(listOf("b"), config.personalBridgeNodes)
        assertEquals(5, config.pingDelay)
        // The ttl of 60000 is what load reports here, whatever the session config holds.
        assertEquals(60000, response.ttl)
        // assertSame requires the very bundle passed in, not an equal copy.
        assertSame(switcher, response.switcherParameters)
        assertEquals("a", response.reason)
        assertTrue(response.metered)
        // A source that has only loaded answers get with a null value, not a failure.
        assertNull(runBlocking { source.get(VpnSessionRequest()) }.getOrThrow())
    }

    @Test
    fun namedPatcherRewritesTheConfigAndRefusedRequestFails() {
        val response = credentialsSource(backend).load(SessionConfig("de", configPatcher = LocationPatcher::class.java.name)).getOrThrow()
        assertEquals("fr", Gson().fromJson(response.config, WireguardConfigData::class.java).servers.single().country)
        // An empty location yields a failed Result rather than a thrown exception.
        assertTrue(credentialsSource(backend).load(SessionConfig("")).isFailure)
    }
}
