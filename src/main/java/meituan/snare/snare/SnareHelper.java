package meituan.snare.snare;

/**
 * Final and declares no members, so it can't be subclassed and exposes nothing.
 */
public final class SnareHelper {
}
