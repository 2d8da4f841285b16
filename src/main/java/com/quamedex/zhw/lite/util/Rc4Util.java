/*
 * Implements an RC4-style stream cipher keyed by a string, with helpers that convert between raw
 * bytes and lowercase hex text. encryptToHex and its alias run rc4Crypt on the string's
 * default-charset bytes and hex-encode the result. decrypt hex-decodes its input and applies the
 * same XOR, so it reverses encryptToHex under the same key.
 */
package com.quamedex.zhw.lite.util;

public class Rc4Util {
    /**
     * Pairs consecutive hex digits into one byte. An odd trailing digit is dropped because the
     * length is halved, and a non-hex character makes Byte.decode throw.
     */
    private static byte[] hexToBytes(String hexstr) {
        byte b[] = new byte[hexstr.length() / 2];
        int j = 0;
        for (int i = 0; i < b.length; i++) {
            j += 2;
            b[i] = combineNibbles(hexstr.getBytes()[j - 2], hexstr.getBytes()[j - 1]);
        }
        return b;
    }


    /**
     * Each call builds a new box from the key, so every input is XORed with the keystream from its
     * first byte. The same call therefore both encrypts and decrypts.
     */
    private static byte[] rc4Crypt(byte[] data, String pwd) {
        int oneByte;
        int x = 0;
        int y = 0;
        byte[] box = createSbox(pwd);
        byte[] outBaos = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            x = (x + 1) & 0xFF;
            y = ((box[x] & 0xFF) + y) & 0xFF;
            oneByte = box[x];
            box[x] = box[y];
            box[y] = (byte) oneByte;
            int temp = box[((box[x] & 0xFF) + (box[y] & 0xFF)) & 0xFF];
            outBaos[i] = (byte) (data[i] ^ temp);
        }
        return outBaos;
    }

    private static String bytesToString(byte[] b) {
        StringBuffer str = new StringBuffer(b.length);
        for (int i = 0; i < b.length; i++) {
            // A negative byte widens to a char such as 0xFFFF; toHexString masks it back with
            // 0xFF, so the byte value survives the round trip.
            str.append((char) b[i]);
        }
        return str.toString();
    }

    public static String decrypt(String data, String pwd) {
        if (data != null && pwd != null) {
            return new String(rc4Crypt(hexToBytes(data), pwd));
        }
        return null;
    }

    public static byte[] encrypt(String data, String pwd) {
        if (data != null && pwd != null) {
            return rc4Crypt(data.getBytes(), pwd);
        }
        return null;
    }

    /** encryptToHex under the name the login and binding screens call. */
    public static String encry_RC4_string(String data, String key) {
        return encryptToHex(data, key);
    }

    public static String encryptToHex(String data, String pwd) {
        if (data != null && pwd != null) {
            String str = bytesToString(encrypt(data, pwd));
            return toHexString(str);
        }
        return null;
    }


    private static byte[] createSbox(String pwd) {
        int j = 0;
        byte[] keyBytes = pwd.getBytes();
        //256个sbox，一字节的取值，256种排列
        byte[] sbox = new byte[256];
        //初始化
        for (int i = 0; i < sbox.length; i++) {
            sbox[i] = (byte) i;
        }
        if (keyBytes == null || keyBytes.length == 0) {
            return null;
        }
        /**
         * 用密钥打乱这个sbox,注意按照算法定义，是keyBytes.length,而不是sbox.length
         * j = (j + Sbox[i] + Keys[i % Keys.Length]) % 256;
         * swap(Sbox[i], Sbox[j]);
         */
        for (int i = 0; i < sbox.length; i++) {
            j = (j + ((int) sbox[i] & 0xFF) + (keyBytes[i % keyBytes.length])) & 0xFF;
            byte temData = sbox[i];
            sbox[i] = sbox[j];
            sbox[j] = temData;
        }
        return sbox;
    }

    private static String toHexString(String s) {
        String str =
                "";
        for (int i = 0; i < s.length(); i++) {
            int ch = s.charAt(i) & 0xFF;
            String temp = Integer.toHexString(ch);
            // Single-digit values get a leading zero, so byte 0x0A becomes "0a" and every byte
            // takes exactly two characters.
            if (temp.length() == 1) {
                temp = "0" + temp;
            }
            str = str + temp;
        }
        return str;
    }

    private static byte combineNibbles(byte b0, byte b1) {
        Byte by0 = Byte.decode("0x"+new String(new byte[]{b0}));
        Byte by1 = Byte.decode("0x"+new String(new byte[]{b1}));
        char bc0;
        char bc1;
        bc0 = (char) by0.byteValue();
        bc1 = (char) by1.byteValue();
        // Shifts the high digit into the upper nibble. For "4a" that is 0x40 ^ 0x0A = 0x4A, and
        // the XOR acts as OR because the nibbles do not overlap.
        return (byte) ((bc0 << 4) ^ bc1);
    }
}
