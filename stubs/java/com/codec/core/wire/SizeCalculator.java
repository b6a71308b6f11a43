// Stand-in for the wire codec's size helper (com.codec.core.wire.SizeCalculator), which is not
// available here.
package com.codec.core.wire;

public final class SizeCalculator {
    private SizeCalculator() {
    }

    /**
     * Bytes of value as a protobuf int32 varint: 7 bits a byte; a negative value is sign-extended
     * to 64 bits and so takes 10 bytes.
     */
    public static int computeSize(int value) {
        if (value < 0) {
            return 10;
        }
        int size = 1;
        while ((value >>>= 7) != 0) {
            size++;
        }
        return size;
    }
}
