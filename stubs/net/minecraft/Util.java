// Stand-in for the game's Util: the clock. The host's time runs in client ticks of 50 ms, so what
// a screen does after a delay is the same on every run.
package net.minecraft;

public class Util {
    private static long millis;

    public static long m_137550_() { return millis; }

    /** Called by the host for each client tick. */
    public static void advance(long ms) { millis += ms; }
}
