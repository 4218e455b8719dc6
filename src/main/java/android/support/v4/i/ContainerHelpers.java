/*
 * Lookup and sizing helpers for sorted int-key arrays, with two zero-length arrays to share as
 * empty storage.
 */
package android.support.v4.i;

/**
 * Array helpers of the int-keyed map n.
 */
class ContainerHelpers {
    static final int[] EMPTY_INTS = new int[0];
    static final Object[] EMPTY_OBJECTS = new Object[0];

    /**
     * An array size of at least the one asked for, rounded up to a power of two (4 at least), so
     * that growing one entry at a time copies the arrays only now and then.
     */
    static int idealIntArraySize(int need) {
        // Worked through: need 5 gives max 5, minus 1 is 4, highest bit 4, shifted to 8. Need 4
        // gives 4, and need 0 also gives 4.
        return Integer.highestOneBit(Math.max(need, 4) - 1) << 1;
    }

    /**
     * Binary search over the first size keys: the index of key when found, else the bitwise
     * complement of the index where it would be inserted.
     */
    static int binarySearch(int[] keys, int size, int key) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (keys[mid] < key) {
                low = mid + 1;
            } else if (keys[mid] > key) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        // With keys {2,4,6} and key 5, low ends at 2 and the result is -3. Results are negative
        // exactly when the key is absent.
        return ~low;
    }
}
