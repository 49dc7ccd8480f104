package com.valberia.verify;

/**
 * Stand-in for the SpO2 SDK maker's verify cipher, which can't be had here. It computes no answer:
 * the response stays as given, so a device that checks it refuses the exchange.
 */
public class ValberiaFoetalEncryptUtils {
    public void encrypt(byte[] response, byte[] challenge, int key) {
    }
}
