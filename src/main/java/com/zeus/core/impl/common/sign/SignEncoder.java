/*
 * Returns the MD5 digest of the text's UTF-8 bytes as 32 lowercase hex characters.
 */
package com.zeus.core.impl.common.sign;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SignEncoder {

    public static String encode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Zero padding keeps leading zeros; a digest starting with byte 0x0a would otherwise
            // print as only 31 digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
