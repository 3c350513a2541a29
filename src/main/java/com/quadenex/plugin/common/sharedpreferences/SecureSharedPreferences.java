/*
 * Sets up three AES/CBC/PKCS5Padding ciphers from a secret string. The secret's SHA-256 digest
 * becomes the key, and the block-sized prefix of a fixed byte array becomes the IV. The
 * constructor creates the ciphers and then calls init, which puts one cipher in decrypt mode and
 * two in encrypt mode with the same key and IV. Any crypto or encoding failure during construction
 * is rethrown as the unchecked SecurePreferencesException.
 */
package com.quadenex.plugin.common.sharedpreferences;

import android.content.SharedPreferences;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecureSharedPreferences {


    private final Cipher writer;
    private final Cipher reader;
    private final Cipher keyWriter;
    private byte[] ivBytes = new byte[]{(byte) 0xa9, (byte) 0x9b, (byte) 0xc8, (byte) 0x32, (byte) 0x56, (byte) 0x35, (byte) 0xe3, 0x03,
            (byte) 0xde, 0x4a, 0x68, 0x39, 0x65, 0x31, (byte) 0xef, 0x05};

    public SecureSharedPreferences(SharedPreferences sharedPreferences, String secret, boolean clearAtStart) throws SecurePreferencesException {
        try {
            this.writer = Cipher.getInstance("AES/CBC/PKCS5Padding");
            this.reader = Cipher.getInstance("AES/CBC/PKCS5Padding");
            this.keyWriter = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // init initialises all three Cipher fields, so it can only run after each one has been
            // assigned above.
            init(secret);
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            // Rethrowing unchecked lets callers such as SharedPreferencesProvider construct this
            // class without a throws clause.
            throw new SecurePreferencesException(e);
        }

    }

    /**
     * SHA-256 always yields 32 bytes, so the key is 256 bits whatever the secret's length. Naming
     * UTF-8 keeps the key independent of the platform charset.
     */
    protected byte[] sha256(String s) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.reset();
        return digest.digest(s.getBytes("UTF-8"));
    }

    protected IvParameterSpec createIv() {
        byte[] iv = new byte[writer.getBlockSize()];
        // AES blocks are 16 bytes, so with this 16-byte array the copy takes every byte.
        System.arraycopy(ivBytes, 0, iv, 0, writer.getBlockSize());
        return new IvParameterSpec(iv);
    }

    // The AES key is the SHA-256 hash of the secret.
    protected SecretKeySpec createKeySpec(String secret) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        byte[] keyBytes = sha256(secret);
        return new SecretKeySpec(keyBytes, "AES/CBC/PKCS5Padding");
    }

    /**
     * The IV and key are built once and shared, so reader can decrypt what writer and keyWriter
     * produce.
     */
    protected void init(String secret) throws UnsupportedEncodingException, NoSuchAlgorithmException, InvalidKeyException, InvalidAlgorithmParameterException {
        IvParameterSpec iv = createIv();
        SecretKeySpec key = createKeySpec(secret);
        writer.init(Cipher.ENCRYPT_MODE, key, iv);
        reader.init(Cipher.DECRYPT_MODE, key, iv);
        keyWriter.init(Cipher.ENCRYPT_MODE, key, iv);
    }

    /**
     * The class is private, so code outside it can only catch this exception as a
     * RuntimeException.
     */
    private static class SecurePreferencesException extends RuntimeException {
        SecurePreferencesException(Throwable e) {
            super(e);
        }
    }
}
