/*
 * Memberless class; the tests build it with no arguments and pass it along.
 */
package unified.vpn.sdk

class ClientInfo
