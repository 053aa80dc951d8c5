/*
 * Stores a fixed number of bits packed eight to a byte, with index 0 in the lowest bit, and checks
 * every read and write against the size.
 */
package core.utils;

public final class BitArray {

    public BitArray(int size) {
        resize(size);
    }

    public BitArray(int size, BitArray preArray) {
        this(size);
        // Copies whole bytes only up to the shorter array, so a larger source is cut off and a
        // smaller one leaves the rest zero.
        int idSize = Math.min(this.byteCount, preArray.byteCount);
        System.arraycopy(preArray.bytes, 0, this.bytes, 0, idSize);
    }

    public void clear() {
        for (int i = this.bytes.length - 1; i >= 0; i--) {
            bytes[i] = 0;
        }
    }

    public void resize(int size) {
        // Field initializers run before the constructor calls this, so resize(0) sees bitCount 0
        // and keeps EMPTY. A new size allocates a zeroed array and drops all old bits, while the
        // same size keeps them. Size 10 gives byteCount 2.
        if (this.bitCount != size) {
            if (size <= 0) {
                this.bitCount = 0;
                this.byteCount = 0;
                this.bytes = EMPTY;
            } else {
                this.bitCount = size;
                this.byteCount = (size + 7) / 8;
                this.bytes = new byte[this.byteCount];
            }
        }
    }

    public int getSize() {
        return bitCount;
    }

    public boolean getBit(int index) {
        if (index < 0 || index >= bitCount) {
            // 容错
            throw new IllegalArgumentException("index error!! index = " + index + " size = " + this.bitCount);
        } else {
            // Index 10 maps to byte 1, bit 2.
            int i = index / 8;
            int j = index - i * 8;
            return (this.bytes[i] & ((byte) 1 << j)) != 0;
        }
    }

    public BitArray setBit(int index, boolean bit) {
        if (index < 0 || index >= bitCount) {
            // 容错
            throw new IllegalArgumentException("index error!!");
        } else {
            int i = index / 8;
            int j = index - i * 8;
            byte b = (byte) (this.bytes[i] | ((byte) 1 << j));
            // The OR sets the bit, and when clearing, the XOR then flips it back to 0, so the
            // result does not depend on the old bit.
            b = bit ? b : (byte) (b ^ ((byte) 1 << j));
            this.bytes[i] = b;
            return this;
        }
    }

    private static final byte[] EMPTY = new byte[0];

    private byte[] bytes = EMPTY;

    private int byteCount = 0;

    private int bitCount = 0;

}
