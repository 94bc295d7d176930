/*
 * Supplies an access token as a string; the tests register StandInBackend as this.
 */
package unified.vpn.sdk

interface AccessTokenRepository {
    fun getAccessToken(): String
}
