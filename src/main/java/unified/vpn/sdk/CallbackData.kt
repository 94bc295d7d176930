/*
 * Memberless type, taken only as the nullable remoteConfig argument of getResponse and load.
 */
package unified.vpn.sdk

class CallbackData
