/*
 * Rewrites a config's JSON by assigning JsonPatchHelper.patched, and createPatcher builds one by
 * class name, giving null for a null name.
 */
package unified.vpn.sdk

import android.content.Context

interface ConfigPatcher {
    fun patch(jsonPatchHelper: JsonPatchHelper, partnerApiCredentials: PartnerApiCredentials, sessionConfig: SessionConfig)

    companion object {
        fun createPatcher(context: Context, className: String?) = className?.let {
            // The named class needs a public constructor taking one Context, as the tests'
            // LocationPatcher has, or reflection throws.
            Class.forName(it).getConstructor(Context::class.java).newInstance(context) as ConfigPatcher
        }
    }
}
