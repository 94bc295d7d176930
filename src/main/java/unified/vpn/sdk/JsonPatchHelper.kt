/*
 * Holds the JSON text that ConfigPatcher implementations replace through patched.
 */
package unified.vpn.sdk

class JsonPatchHelper(json: String) {
    var patched = json
}
