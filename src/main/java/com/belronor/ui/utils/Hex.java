package com.belronor.ui.utils;

/**
 * Hex text and bytes, for the lock and meter protocols (Bluetooth frames, QR cards).
 */
public class Hex {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * "68A1ff" gives {0x68, 0xA1, 0xFF}; upper and lower case are both read.
     */
    public static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /**
     * The bytes as upper-case hex, two digits each.
     */
    public static String bytesToString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(DIGITS[(b >> 4) & 0x0F]).append(DIGITS[b & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * Hex of text bytes back to the text, e.g. "56312E30" gives "V1.0".
     */
    public static String hexToString(String hex) {
        return new String(hexToBytes(hex));
    }

    /**
     * The frame's check byte: the sum of all bytes of the hex text, modulo 256, as two hex digits.
     */
    public static String checkEnd(String hex) {
        int sum = 0;
        for (byte b : hexToBytes(hex)) {
            sum += b & 0xFF;
        }
        return bytesToString(new byte[]{(byte) sum});
    }

    /**
     * value as length bytes, low byte first: (300, 2) gives {0x2C, 0x01}.
     */
    public static byte[] lowHighIntToBytes(int value, int length) {
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) (value >> (8 * i));
        }
        return bytes;
    }

    /**
     * Bytes already in low-high order as hex, in that order: {0x2C, 0x01} gives "2C01".
     */
    public static String lowHighBytesToHex(byte[] bytes) {
        return bytesToString(bytes);
    }
}
