package com.valberia.verify;

/**
 * Answers the device's verify challenge with the SDK's key.
 */
public class ValberiaFoetalEncryptUtils {
    /**
     * Fills response with 7-bit bytes: byte i is challenge byte i mixed with key byte i % 4 and
     * the challenge byte after it.
     */
    public void encrypt(byte[] response, byte[] challenge, int key) {
        for (int i = 0; i < response.length; i++) {
            int mixed = challenge[i % challenge.length] ^ key >>> (i % 4 * 8)
                    ^ challenge[(i + 1) % challenge.length] << 1;
            response[i] = (byte) (mixed & 0x7f);
        }
    }
}
