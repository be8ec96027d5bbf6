/*
 * Encrypts strings with an embedded X.509 public RSA key under RSA/ECB/PKCS1Padding and
 * Base64-encodes the result, and reverses Base64 input with the same key block by block. Both
 * public methods rebuild the key on every call and return null on any exception.
 */
package com.belronor.ui.utils;

import android.util.Base64;

import com.orhanobut.logger.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class MyRsa {
    private static final String RSA_PRIVATE = "YOUR_RSA_PRIVATE_KEY";
    private static final String RSA_PUBLICE =
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyqYDVfPCkUu8jjeo8gpa9aXDO\n" +
                    "McKaJs1lm7CH7qQrkqM6qRaKfj2Cj68UzEDjH1/+XFQ0l9DUyGeRmuw0yoavnJkL\n" +
                    "11XjJcLQVztml+s76Cm8/GxsiaBhb8eW5xrlXnLkU1Yhgg3ukz/tXPWaEBL86tlD\n" +
                    "5CjvaObg/UXpsXqZjQIDAQAB";
    private static final String ALGORITHM = "RSA";

    private static PublicKey getPublicKeyFromX509(String algorithm, String bysKey) throws NoSuchAlgorithmException, Exception {
        // 密钥负载
        byte[] decodedKey = Base64.decode(bysKey,Base64.DEFAULT);
        // X509加密密钥规范
        X509EncodedKeySpec x509 = new X509EncodedKeySpec(decodedKey);
        KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
        return keyFactory.generatePublic(x509);
    }

    public static String encryptByPublic(String content) {
        try {
            PublicKey pubkey = getPublicKeyFromX509(ALGORITHM, RSA_PUBLICE);

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");

            cipher.init(Cipher.ENCRYPT_MODE, pubkey);
            // The whole content is one RSA block, so input longer than PKCS#1 padding allows for
            // the key size throws and the method returns null.
            byte[] bys = cipher.doFinal(content.getBytes("UTF-8"));
            // Base64.DEFAULT wraps long output with line breaks and ends it with a newline.
            return new String(Base64.encode(bys,Base64.DEFAULT));
        } catch (Exception e) {
        }
        return null;
    }

    public static String decryptByPublice(String content) {
        try {
            PublicKey pubkey = getPublicKeyFromX509(ALGORITHM, RSA_PUBLICE);

            // 得到Cipher对象对已用私钥加密的数据进行RSA解密
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");

            cipher.init(Cipher.DECRYPT_MODE, pubkey);

            ByteArrayInputStream in = new ByteArrayInputStream(Base64.decode(content,Base64.DEFAULT));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Input is split into 128-byte chunks, each decrypted as its own ciphertext block, so
            // the decoded length is expected to be a multiple of that size.
            byte[] buf = new byte[128];
            int bufl;

            while ((bufl = in.read(buf)) != -1) {
                byte[] block = null;

                // A short final read is copied to its exact length so doFinal never sees stale
                // bytes left in the buffer from the previous chunk.
                if (buf.length == bufl) {
                    block = buf;
                } else {
                    block = new byte[bufl];
                    for (int i = 0; i < bufl; i++) {
                        block[i] = buf[i];
                    }
                }

                // doFinal resets the cipher after each block, so the decrypted pieces are simply
                // appended in order.
                out.write(cipher.doFinal(block));
            }
            String result = new String(out.toByteArray(), "utf-8");
            Logger.i(result);
            return result;
        } catch (Exception e) {
        }
        return null;
    }

}
