package com.solraren.android.sdk;

import java.util.Arrays;

/**
 * Reads and decodes protocol message fields from a byte array.
 */
public abstract class a1
{
    public int c = Integer.MAX_VALUE;

    public b1 d;

    public boolean e = false;

    /** Creates a reader over the whole array. */
    public static a1 a(final byte[] buf)
    {
        // An empty array gives a reader that is already at its end, so r() returns 0 at once.
        return a(buf, 0, buf.length);
    }

    /** Creates a reader over a part of the array. */
    public static a1 a(final byte[] buf, final int off, final int len)
    {
        // Passes false, so d() on the result always takes the t0.a branch and never shares buf
        // through t0.b(g, k, size).
        return a(buf, off, len, false /* bufferIsImmutable */);
    }

    /** Creates a reader over a part of the array, limited to {@code len} bytes. */
    public static a1 a(
            final byte[] buf, final int off, final int len, final boolean bufferIsImmutable)
    {
        // The limit is set right after construction, so o equals len and A() finds no bytes past
        // it. A negative len fails in d() and is rethrown unchecked as IllegalArgumentException.
        b reader =
                new b(buf, off, len, bufferIsImmutable);
        try {
            reader.d(len);
        } catch (g5 ex) {
            throw new IllegalArgumentException(ex);
        }
        return reader;
    }

    /** Default limit on message recursion. */
    public static volatile int f = 100;

    /** Current recursion depth relative to the start of parsing. */
    public int a;

    /** Limit on message recursion. */
    public int b = a1.f;

    /** Reads a tag, or returns 0 at the end of the input. */
    public abstract int r() throws g5;

    /** Verifies that the last call to r() returned the given tag value. */
    public abstract void a(int value)
            throws g5;

    /** Returns the number of bytes read so far. */
    public abstract int a();

    /** Returns true if the stream has reached the end of the input. */
    public abstract boolean b();

    /** Skips the field with the given tag; returns false at an end-group tag. */
    public abstract boolean e(int tag) throws g5;

    /** Sets the limit to the given number of bytes past the current position and returns the old one. */
    public abstract int d(int byteLimit) throws g5;

    /** Restores a limit returned by d(int). */
    public abstract void c(int oldLimit);

    // -------------------------------------------------------------------
    // typed reads

    public abstract double e() throws g5;

    /**
     * In b these map to: i() fixed 32 bits as float, t() and k() 64-bit varint, j(), s() and f()
     * 32-bit varint, h() and m() fixed 64, g() and l() fixed 32, c() nonzero varint, n() and o()
     * ZigZag varints, p() unvalidated string.
     */
    public abstract float i() throws g5;

    public abstract long t() throws g5;

    public abstract long k() throws g5;

    public abstract int j() throws g5;

    public abstract long h() throws g5;

    public abstract int g() throws g5;

    public abstract boolean c() throws g5;

    /** Reads a UTF-8 string, validating its encoding. */
    public abstract String q() throws g5;

    public abstract t0 d() throws g5;

    public abstract int s() throws g5;

    public abstract int f() throws g5;

    public abstract int l() throws g5;

    public abstract long m() throws g5;

    public abstract int n() throws g5;

    public abstract long o() throws g5;

    public abstract String p() throws g5;

    /**
     * Decode a ZigZag-encoded 32-bit value. ZigZag encodes signed integers into values that can be
     * efficiently encoded with varint. (Otherwise, negative values must be sign-extended to 64 bits
     * to be varint encoded, thus always taking 10 bytes on the wire.)
     *
     * @param n An unsigned 32-bit integer, stored in a signed int because Java has no explicit
     *          unsigned support.
     * @return A signed 32-bit integer.
     */
    public static int b(final int n) {
        // Fold the sign bit into the bottom bit instead of using a signed shift to remove it.
        return n >>> 1 ^ -(n & 1);
    }

    /**
     * Decode a ZigZag-encoded 64-bit value. ZigZag encodes signed integers into values that can be
     * efficiently encoded with varint. (Otherwise, negative values must be sign-extended to 64 bits
     * to be varint encoded, thus always taking 10 bytes on the wire.)
     *
     * @param n An unsigned 64-bit integer, stored in a signed long because Java has no explicit
     *          unsigned support.
     * @return A signed 64-bit integer.
     */
    public static long a(final long n) {
        // Semantically equivalent to b(int) but widened for 64-bit values.
        return n >>> 1 ^ -(n & 1);
    }


    /**
     * Array-backed reader. k, i and l are absolute indexes into g, while o and a() count from l;
     * A() converts between the two by subtracting l.
     */
    public static final class b extends a1 {

        /** The buffer containing the data. */
        public final byte[] g;

        /** The position one past the last valid byte in the buffer. */
        public int i;

        /** Whether byte strings may alias the buffer when it is immutable. */
        public boolean n;

        /**
         * If true indicates that the buffer passed into the constructor is immutable, and so it is safe
         * to return it directly (aliased) via a {@link t0}.
         */
        public final boolean h;

        /**
         * Keeps track of the last tag we read. 0 indicates we hit EOF / haven't read anything yet.
         */
        public int m;

        /** The end of the current message, relative to the start of the input. */
        public int o = Integer.MAX_VALUE;

        /** Extra bytes past the current limit. */
        public int j;

        /** Current read position in the buffer. */
        public int k;

        /** Absolute position in the buffer of the first byte to process. */
        public int l;

        /**
         * The buffer is kept by reference, so later writes to it are visible to reads.
         */
        public b(byte[] buffer, int off, int len, boolean immutable) {
            this.g = buffer;
            this.i = off + len;
            this.k = off;
            this.l = off;
            this.h = immutable;
        }

        @Override
        public int r() throws g5 {
            // At the limit m becomes 0, so a following a(expected) fails for any nonzero expected
            // tag.
            if (b()) {
                m = 0;
                return 0;
            }

            m = x();
            if (ze.a(m) == 0) {
                // If we actually read zero (or any tag number corresponding to field
                // number zero), that's not a valid tag.
                throw g5.c();
            }
            return m;
        }

        @Override
        public void a(final int value) throws g5 {
            // e() calls this after B() for a group. If input ran out first, m is 0 and the check
            // fails, so an unterminated group is rejected.
            if (m != value) {
                throw g5.b();
            }
        }

        @Override
        public int a() {
            return k - l;
        }

        @Override
        public boolean b() {
            // i is kept at the current limit by A(), so this is true at the end of a nested
            // message as well as at the array end.
            return k == i;
        }

        @Override
        public int d(int byteLimit) throws g5 {
            if (byteLimit < 0) {
                throw g5.g();
            }
            // Converts the relative limit to a position counted from l. A large byteLimit can
            // wrap, e.g. 2147483647 plus 5 bytes already read, which shows up as negative and is
            // caught next.
            byteLimit += a();
            if (byteLimit < 0) {
                throw g5.h();
            }
            final int oldLimit = o;
            // A nested limit may only shrink the current one; callers must hand the returned value
            // to c() when the nested part is done.
            if (byteLimit > oldLimit) {
                throw g5.j();
            }
            o = byteLimit;

            A();

            return oldLimit;
        }

        @Override
        public void c(final int oldLimit) {
            // There are no checks: oldLimit is expected to come from d(), so it is never below the
            // current limit and A() only gives back bytes held in j.
            o = oldLimit;
            A();
        }

        /** Shrinks the readable end of the buffer to the current limit. */
        public final void A() {
            // Bytes hidden by the previous limit are added back first, then whatever lies past the
            // new one is hidden. Example with l = 0 and a 100-byte array: o = 40 gives j = 60 and
            // i = 40; restoring o = 100 gives i = 100 and j = 0.
            i += j;
            final int bufferEnd = i;
            final int bytesPastLimit = bufferEnd - l - o;
            if (bytesPastLimit > 0) {
                j = bytesPastLimit;
                i -= j;
            } else {
                j = 0;
            }
        }

        @Override
        public double e() throws g5 {
            return Double.longBitsToDouble(w());
        }

        @Override
        public float i() throws g5 {
            return Float.intBitsToFloat(v());
        }

        @Override
        public long t() throws g5 {
            return y();
        }

        @Override
        public long k() throws g5 {
            return y();
        }

        @Override
        public int j() throws g5 {
            return x();
        }

        @Override
        public long h() throws g5 {
            return w();
        }

        @Override
        public int g() throws g5 {
            return v();
        }

        @Override
        public boolean c() throws g5 {
            // Any nonzero varint, including a multi-byte one, counts as true.
            return (y() != 0);
        }

        @Override
        public t0 d() throws g5 {
            final int size = x();
            // Only a payload lying fully inside the limit is read in place. Size 0 returns the
            // shared t0.b without moving k. A negative or oversized size reaches f(), which then
            // throws because its own checks fail the same way.
            if (size > 0 && size <= (i - k)) {
                final t0 result;
                // Both h and n must be set before the result may reference g directly.
                if (h && n) {
                    result = t0.b(g, k, size);
                } else {
                    result = t0.a(g, k, size);
                }
                k += size;
                return result;
            } else if (size == 0) {
                return t0.b;
            } else {
                // Slow path:  Build a byte array first then copy it.
                return t0.b(f(size));
            }
        }

        @Override
        public int s() throws g5 {
            return x();
        }

        @Override
        public int f() throws g5 {
            return x();
        }

        @Override
        public int l() throws g5 {
            return v();
        }

        @Override
        public long m() throws g5 {
            return w();
        }

        @Override
        public int n() throws g5 {
            return a1.b(x());
        }

        @Override
        public long o() throws g5 {
            return a1.a(y());
        }

        @Override
        public String p() throws g5 {
            // Unlike q(), decoding goes through new String with charset f5.b, which substitutes
            // malformed bytes rather than throwing.
            final int size = x();
            if (size > 0 && size <= (i - k)) {
                final String result = new String(g, k, size, f5.b);
                k += size;
                return result;
            } else if (size == 0) {
                return "";
            } else if (size < 0) {
                throw g5.g();
            } else {
                throw g5.j();
            }
        }

        @Override
        public String q() throws g5 {
            final int size = x();
            final int oldPosition = k;
            final String result;
            if (size > 0 && size <= (i - oldPosition)) {
                // Fast path:  We already have the bytes in a contiguous buffer, so
                //   just copy directly from it.
                result = yd.b(
                        g, oldPosition, size);
                k = oldPosition + size;
            } else if (size == 0) {
                result = "";
            } else if (size <= 0) {
                throw g5.g();
            } else {
                throw g5.j();
            }
            return result;
        }

        // -----------------------------------------------------------------

        @Override
        public boolean e(final int tag) throws g5 {
            // Any unrecognized wire type throws g5.e(), since its length cannot be known.
            switch (ze.b(tag)) {
                case 0: // varint
                    C();
                    return true;
                case 1: // fixed 64-bit
                    g(8);
                    return true;
                case 2: // length-delimited
                    // The length is read first, then g() checks it against the bytes left before
                    // the limit.
                    g(x());
                    return true;
                case 3: // start group
                    // B() stops at the first end-group tag at this level or at end of input. a()
                    // then throws unless the last tag read equals the one computed from this tag,
                    // so unbalanced groups fail.
                    B();
                    a(
                            ze.a(ze.a(tag), 4));
                    return true;
                case 4: // end group
                    // false tells B() of the enclosing group that it has reached its end; m still
                    // holds this tag for the a() check.
                    return false;
                case 5: // fixed 32-bit
                    g(4);
                    return true;
                default:
                    throw g5.e();
            }
        }

        /** Skips fields until the end of the input or an end-group tag. */
        public void B() throws g5 {
            // A nested start-group is consumed whole by e(), including its end tag, so this loop
            // returns only on its own end tag or at the limit.
            while (true) {
                final int tag = r();
                if (tag == 0 || !e(tag)) {
                    return;
                }
            }
        }

        // -----------------------------------------------------------------

        /**
         * Read a raw Varint from the stream.  If larger than 32 bits, discard the upper bits. This
         * method is optimized for the case where only one byte is available.
         */
        public int x() throws g5 {
            // See implementation notes for y()
            int position = k;
            if (i != position) {
                final byte[] buffer = this.g;
                int x;
                // A byte with the high bit clear is a complete one-byte varint, e.g. 0x05 gives 5.
                if ((x = buffer[position++]) >= 0) {
                    k = position;
                    return x;
                } else if (i - position >= 9) {
                    // Bytes are sign-extended, so continuation bits pile up as ones. Once the sign
                    // marks the last byte, one XOR with the constant masks clears them. Example:
                    // 0x96 0x01 gives 0xFFFFFF96, then 0xFFFFFF16, and XOR with 0xFFFFFF80 leaves
                    // 150.
                    if ((x ^= (buffer[position++] << 7)) < 0) {
                        x ^= (~0 << 7);
                    } else if ((x ^= (buffer[position++] << 14)) >= 0) {
                        x ^= (~0 << 7) ^ (~0 << 14);
                    } else if ((x ^= (buffer[position++] << 21)) < 0) {
                        x ^= (~0 << 7) ^ (~0 << 14) ^ (~0 << 21);
                    } else {
                        // Bits above 32 from the fifth byte on are dropped, so a negative int
                        // written as a ten-byte varint still comes back as its low 32 bits.
                        int y = buffer[position++];
                        x ^= y << 28;
                        x ^= (~0 << 7) ^ (~0 << 14) ^ (~0 << 21) ^ (~0 << 28);
                        // If the tenth byte still has its continuation bit, the varint is too
                        // long. k has not moved yet, so z() rescans it from the start and throws
                        // g5.f().
                        if (y < 0
                                && buffer[position++] < 0
                                && buffer[position++] < 0
                                && buffer[position++] < 0
                                && buffer[position++] < 0
                                && buffer[position++] < 0) {
                            return (int) z(); // Throws on a malformed varint
                        }
                    }
                    k = position;
                    return x;
                } else {
                    // See implementation notes for y()
                    return (int) z();
                }
            } else { // See implementation notes for y().
                // At the limit, z() calls u(), which throws g5.j().
                return (int) z();
            }
        }

        /**
         * Reads a raw varint byte by byte, for when close to the end of the buffer.
         */
        public long z() throws g5 {
            long result = 0;
            // Ten 7-bit groups cover 64 bits. Bits shifted past 63 in the tenth group are lost,
            // and a tenth byte that still continues throws g5.f().
            for (int shift = 0; shift < 64; shift += 7) {
                final byte b = u();
                result |= (long) (b & 0x7F) << shift;
                if ((b & 0x80) == 0) {
                    return result;
                }
            }
            throw g5.f();
        }

        /**
         * Read a raw varint from the stream.
         */
        public long y() throws g5 {
            // Implementation notes:
            //
            // Optimized for one-byte values, expected to be common.
            //
            // Sign extension of (signed) Java bytes is usually a nuisance, but
            // we exploit it here to more easily obtain the sign of bytes read.
            // Instead of cleaning up the sign extension bits by masking eagerly,
            // we delay until we find the final (positive) byte, when we clear all
            // accumulated bits with one xor.  We depend on javac to constant fold.
            int position = k;
            if (i != position) {
                final byte[] buffer = this.g;
                long x;
                int y;
                if ((y = buffer[position++]) >= 0) {
                    k = position;
                    return y;
                } else if (i - position >= 9) {
                    if ((y ^= (buffer[position++] << 7)) < 0) {
                        x = y ^ (~0 << 7);
                    } else if ((y ^= (buffer[position++] << 14)) >= 0) {
                        x = y ^ ((~0 << 7) ^ (~0 << 14));
                    } else if ((y ^= (buffer[position++] << 21)) < 0) {
                        x = y ^ ((~0 << 7) ^ (~0 << 14) ^ (~0 << 21));
                    } else if ((x = y ^ ((long) buffer[position++] << 28)) >= 0L) {
                        x ^= (~0L << 7) ^ (~0L << 14) ^ (~0L << 21) ^ (~0L << 28);
                    } else if ((x ^= ((long) buffer[position++] << 35)) < 0L) {
                        x ^= (~0L << 7) ^ (~0L << 14) ^ (~0L << 21) ^ (~0L << 28) ^ (~0L << 35);
                    } else if ((x ^= ((long) buffer[position++] << 42)) >= 0L) {
                        x ^= (~0L << 7) ^ (~0L << 14) ^ (~0L << 21)
                                ^ (~0L << 28) ^ (~0L << 35) ^ (~0L << 42);
                    } else if ((x ^= ((long) buffer[position++] << 49)) < 0L) {
                        x ^= (~0L << 7) ^ (~0L << 14) ^ (~0L << 21) ^ (~0L << 28)
                                ^ (~0L << 35) ^ (~0L << 42) ^ (~0L << 49);
                    } else {
                        x ^= ((long) buffer[position++] << 56);
                        x ^= (~0L << 7) ^ (~0L << 14) ^ (~0L << 21) ^ (~0L << 28)
                                ^ (~0L << 35) ^ (~0L << 42) ^ (~0L << 49) ^ (~0L << 56);
                        // x is negative here only when the ninth byte carries its continuation
                        // bit, so a tenth byte is consumed. If that one continues too, z() rescans
                        // from the unmoved k and throws.
                        if (x < 0L) {
                            if (buffer[position++] < 0L) {
                                return z(); // Throws on a malformed varint
                            }
                        }
                    }
                    k = position;
                    return x;
                } else {
                    return z();
                }
            } else {
                return z();
            }
        }

        /**
         * Read a 32-bit little-endian integer from the stream.
         */
        public int v() throws g5 {
            int position = k;
            if (i - position < 4) { // This also handles the case where size is < 0.
                throw g5.j();
            }

            final byte[] buffer = this.g;
            // k is advanced before assembling. The bytes are little-endian, e.g. 0x01 0x02 0x00
            // 0x00 gives 513.
            this.k = position + 4;
            return (buffer[position] & 0xff)
                    | ((buffer[position + 1] & 0xff) << 8)
                    | ((buffer[position + 2] & 0xff) << 16)
                    | ((buffer[position + 3] & 0xff) << 24);
        }

        /**
         * Read a 64-bit little-endian integer from the stream.
         */
        public long w() throws g5 {
            int position = k;
            if (i - position < 8) { // This also handles the case where size is < 0.
                throw g5.j();
            }

            final byte[] buffer = this.g;
            this.k = position + 8;
            return (buffer[position] & 0xffL)
                    | ((buffer[position + 1] & 0xffL) << 8)
                    | ((buffer[position + 2] & 0xffL) << 16)
                    | ((buffer[position + 3] & 0xffL) << 24)
                    | ((buffer[position + 4] & 0xffL) << 32)
                    | ((buffer[position + 5] & 0xffL) << 40)
                    | ((buffer[position + 6] & 0xffL) << 48)
                    | ((buffer[position + 7] & 0xffL) << 56);
        }

        /** Skips a varint of at most 10 bytes. */
        public final void C() throws g5 {
            // With 10 bytes left, D() indexes g directly, since a valid varint never exceeds 10
            // bytes. Otherwise E() goes through u(), which throws at the limit.
            if (i - k >= 10) {
                D();
            } else {
                E();
            }
        }

        public final void D() throws g5 {
            for (int i = 0; i < 10; i++) {
                // A non-negative byte has its high bit clear and ends the varint.
                if (g[k++] >= 0) {
                    return;
                }
            }
            throw g5.f();
        }

        public final void E() throws g5 {
            for (int i = 0; i < 10; i++) {
                if (u() >= 0) {
                    return;
                }
            }
            throw g5.f();
        }

        /** Reads the given number of raw bytes. */
        public byte[] f(final int size) throws g5 {
            // The bytes are copied rather than shared with g, so the result stays unchanged if g
            // is written later.
            if (size > 0 && size <= (i - k)) {
                // Fast path:  We already have the bytes in a contiguous buffer, so
                //   just copy directly from it.
                final int currentBufferPos = k;
                final int endPos = currentBufferPos + size;
                k = endPos;
                return Arrays.copyOfRange(g, currentBufferPos, endPos);
            }

            if (size <= 0) {
                if (size == 0) {
                    // Zero length returns the shared array f5.d without moving k.
                    return f5.d;
                } else {
                    throw g5.g();
                }
            }

            throw g5.j();
        }

        /** Skips the given number of raw bytes. */
        public void g(final int size) throws g5 {
            // Zero is allowed and leaves k unchanged.
            if (size >= 0 && size <= (i - k)) {
                // We have all the bytes we need already.
                k += size;
                return;
            }

            if (size < 0) {
                throw g5.g();
            }

            throw g5.j();
        }

        /** Reads one raw byte. */
        public byte u() throws g5 {
            // At the limit this throws g5.j() rather than returning a value, which is what stops
            // the slow varint paths.
            if (k == i) {
                throw g5.j();
            }
            return g[k++];
        }
    }
}
