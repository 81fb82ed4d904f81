/*
 * Turns text into the SHA-256 digest of its UTF-8 bytes, written as lowercase hex.
 */
package com.zeus.core.impl.internal.crypto;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Encoder {

    public static String encode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            // The digest is read as a positive number and padded to 64 digits because BigInteger
            // drops leading zeros: a digest whose first byte is 0x0a still starts with "0a", not
            // "a".
            return String.format("%064x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
