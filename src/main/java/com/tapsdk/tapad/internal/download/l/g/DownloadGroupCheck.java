/*
 * Static helpers that hold no state: four methods pass a short table, offset, length and key
 * unchanged to StringDecoder.decode and return its string, and the rest return fixed ints, -1 from
 * six of them and 0 from state.
 */
package com.tapsdk.tapad.internal.download.l.g;

import com.tapsdk.tapad.internal.l.d.StringDecoder;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class DownloadGroupCheck {
    /**
     * The private constructor keeps the class from being instantiated, so every member is reached
     * statically.
     */
    private DownloadGroupCheck() {
    }

    public static int groupState() {
        return -1;
    }

    /**
     * Adds no checks of its own, so any bounds rules come from StringDecoder.
     */
    public static String readChars(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int gateValue() {
        return -1;
    }

    public static int getSeed() {
        return -1;
    }

    public static String decodeLabel(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int loadSeed() {
        return -1;
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int guardValue() {
        return -1;
    }

    public static int seed() {
        return -1;
    }

    /**
     * Unlike the six other int getters, returns 0 rather than -1.
     */
    public static int state() {
        return 0;
    }
}
