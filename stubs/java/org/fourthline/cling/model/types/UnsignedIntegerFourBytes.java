// Stand-in for Cling (org.fourthline.cling, not served): the UPnP ui4 type, an unsigned 32-bit value.
package org.fourthline.cling.model.types;

public final class UnsignedIntegerFourBytes {
    public static final long MAX = 0xFFFFFFFFL;

    private final long value;

    /** Throws NumberFormatException for a value outside 0..2^32-1. */
    public UnsignedIntegerFourBytes(long value) {
        if (value < 0 || value > MAX) {
            throw new NumberFormatException("Value out of range for ui4: " + value);
        }
        this.value = value;
    }

    /**
     * Cling's getValue returns a Long; this stub returns a primitive long.
     */
    public long getValue() {
        return value;
    }

    @Override
    public String toString() {
        return Long.toString(value);
    }
}
