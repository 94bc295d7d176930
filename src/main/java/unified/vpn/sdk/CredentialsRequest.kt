/*
 * Mutable request for carrier credentials, filled through a fluent Builder whose with methods each
 * set fields on one shared instance and return the builder. Fields not set keep their defaults: a
 * null connectionType, empty strings and empty collections.
 */
package unified.vpn.sdk

class CredentialsRequest {
    var connectionType: ConnectionType? = null
    var location = ""
    var locationProxy = ""
    var locationProfile = ""
    var extras = emptyMap<String, String>()
    var customDns = emptyList<String>()
    var userDns = emptyList<String>()

    class Builder {
        private val request = CredentialsRequest()

        fun withConnectionType(type: ConnectionType) = apply { request.connectionType = type }

        // Location and its proxy are always set together, so neither can be given alone through
        // the builder.
        fun withLocation(location: String, locationProxy: String) = apply {
            request.location = location
            request.locationProxy = locationProxy
        }

        fun withLocationProfile(profile: String) = apply { request.locationProfile = profile }

        fun withExtras(extras: Map<String, String>) = apply { request.extras = extras }

        fun withCustomDns(dns: List<String>) = apply { request.customDns = dns }

        fun withUserDns(dns: List<String>) = apply { request.userDns = dns }

        // Returns the instance the builder holds, so with calls made after build still change the
        // built request.
        fun build() = request
    }
}
