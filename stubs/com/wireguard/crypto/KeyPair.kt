// Stand-in for the WireGuard library's KeyPair, which no registry here serves: an X25519 pair from the JDK.
package com.wireguard.crypto

import java.security.KeyPairGenerator
import java.util.Base64

/**
 * Keeps no private key, unlike WireGuard's KeyPair.
 */
class KeyPair {
    val publicKey = Key(KeyPairGenerator.getInstance("X25519").generateKeyPair().public.encoded.takeLast(32))

    class Key(private val bytes: List<Byte>) {
        fun toBase64(): String = Base64.getEncoder().encodeToString(bytes.toByteArray())
    }
}
