/*
 * Memberless class passed to load; the tests make a fresh one per call.
 */
package unified.vpn.sdk

class ConnectionAttemptId
