/*
 * Memberless class; load takes it as nullable multiConfig and the tests pass null.
 */
package unified.vpn.sdk

class MultiConfigHolder
