/*
 * Keeps an int-keyed map in two parallel arrays, with keys held in ascending order over the first
 * size slots. Lookups, puts and removes find a slot through ContainerHelpers.binarySearch, which
 * returns a slot index on a hit and the complement of the insertion point on a miss. Removal only
 * puts the DELETED marker in the slot and sets garbage, and gc later shifts the remaining entries
 * down. Count and index reads, and any put that finds the arrays full, call gc first so positions
 * count only live entries.
 */
package android.support.v4.i;

public class n<E> implements Cloneable {
    // Marker stored in place of removed values until the arrays are compacted
    private static final Object DELETED = new Object();
    /**
     * True while marked entries may still sit among the first size slots. Index-based reads must
     * compact before use.
     */
    private boolean garbage = false;
    /**
     * The key and value of one entry share the same index in keys and values.
     */
    private int[] keys;
    /**
     * Counts occupied slots, including marked ones, until gc runs.
     */
    private int size;
    private Object[] values;

    public n() {
        this(10);
    }

    /**
     * A capacity of 0 reuses the helpers' shared empty arrays, so nothing is allocated before the
     * first put.
     */
    public n(int initialCapacity) {
        if (initialCapacity == 0) {
            this.keys = ContainerHelpers.EMPTY_INTS;
            this.values = ContainerHelpers.EMPTY_OBJECTS;
        } else {
            initialCapacity = ContainerHelpers.idealIntArraySize(initialCapacity);
            this.keys = new int[initialCapacity];
            this.values = new Object[initialCapacity];
        }
        this.size = 0;
    }

    // Compacts the arrays, dropping the entries marked as removed
    private void gc() {
        int n = this.size;
        int o = 0;
        int[] keys = this.keys;
        Object[] values = this.values;
        // Example: keys [1,3,5] and values [a,DELETED,c] with size 3 become keys [1,5] and values
        // [a,c], and size becomes 2.
        for (int i = 0; i < n; i++) {
            Object val = values[i];
            if (val != DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    // Clearing the vacated slot drops its reference so that slot holds no stale
                    // value.
                    values[i] = null;
                }
                o++;
            }
        }
        this.garbage = false;
        // Every marked entry has been dropped, so size now equals the live count.
        this.size = o;
    }

    public n<E> a() {
        n<E> clone = null;
        try {
            clone = (n) super.clone();
            // The arrays are copied, so puts and removes on the clone leave this map alone, but
            // both maps point to the same value objects.
            clone.keys = this.keys.clone();
            clone.values = this.values.clone();
        } catch (CloneNotSupportedException e) {
        }
        return clone;
    }

    public E a(int key) {
        return a(key, null);
    }

    public E a(int key, E valueIfKeyNotFound) {
        int i = ContainerHelpers.binarySearch(this.keys, this.size, key);
        // A slot holding the marker counts as absent, so the default is returned.
        if (i < 0 || this.values[i] == DELETED) {
            return valueIfKeyNotFound;
        }
        return (E) this.values[i];
    }

    public void b(int key) {
        int i = ContainerHelpers.binarySearch(this.keys, this.size, key);
        // Marking instead of shifting keeps removal down to one search, and compaction waits until
        // an index read or an insert into full arrays.
        if (i >= 0 && this.values[i] != DELETED) {
            this.values[i] = DELETED;
            this.garbage = true;
        }
    }

    public void c(int key) {
        b(key);
    }

    public void b(int key, E value) {
        int keysSize;
        int pos = ContainerHelpers.binarySearch(this.keys, this.size, key);
        if (pos >= 0) {
            this.values[pos] = value;
        } else if ((pos = ~pos) >= this.size || this.values[pos] != DELETED) {
            // Compaction may free room and avoid growing the arrays, and the search must run again
            // because compaction moves entries.
            if (this.garbage && this.size >= this.keys.length) {
                gc();
                pos = ~ContainerHelpers.binarySearch(this.keys, this.size, key);
            }
            if (this.size >= this.keys.length) {
                // Example: 10 entries in 10 slots grow to idealIntArraySize(11) slots, and the old
                // contents are copied over in order.
                keysSize = ContainerHelpers.idealIntArraySize(this.size + 1);
                int[] iArr = new int[keysSize];
                Object[] objArr = new Object[keysSize];
                System.arraycopy(this.keys, 0, iArr, 0, this.keys.length);
                System.arraycopy(this.values, 0, objArr, 0, this.values.length);
                this.keys = iArr;
                this.values = objArr;
            }
            // Shifts the tail right by one; inserting key 5 into [2,8] gives pos 1, then [2,_,8],
            // then [2,5,8].
            if (this.size - pos != 0) {
                System.arraycopy(this.keys, pos, this.keys, pos + 1, this.size - pos);
                System.arraycopy(this.values, pos, this.values, pos + 1, this.size - pos);
            }
            this.keys[pos] = key;
            this.values[pos] = value;
            this.size++;
        } else {
            // Reusing a marked slot leaves size unchanged, and garbage stays set because other
            // marked slots may remain.
            this.keys[pos] = key;
            this.values[pos] = value;
        }
    }

    public int b() {
        if (this.garbage) {
            gc();
        }
        return this.size;
    }

    /**
     * Because compaction runs first, index i is the i-th live entry in key order.
     */
    public int d(int index) {
        if (this.garbage) {
            gc();
        }
        return this.keys[index];
    }

    public E e(int index) {
        if (this.garbage) {
            gc();
        }
        return (E) this.values[index];
    }

    /**
     * Capacity is kept, and keys are not cleared because size bounds every read.
     */
    public void c() {
        int n = this.size;
        Object[] values = this.values;
        for (int i = 0; i < n; i++) {
            values[i] = null;
        }
        this.size = 0;
        this.garbage = false;
    }

    public void c(int key, E value) {
        // This fast path writes at the end with no search or shift when the key exceeds the last
        // stored key, even if that key's slot is marked; otherwise it falls back to b(key, value).
        if (this.size == 0 || key > this.keys[this.size - 1]) {
            if (this.garbage && this.size >= this.keys.length) {
                gc();
            }
            int pos = this.size;
            if (pos >= this.keys.length) {
                int n = ContainerHelpers.idealIntArraySize(pos + 1);
                int[] nkeys = new int[n];
                Object[] nvalues = new Object[n];
                System.arraycopy(this.keys, 0, nkeys, 0, this.keys.length);
                System.arraycopy(this.values, 0, nvalues, 0, this.values.length);
                this.keys = nkeys;
                this.values = nvalues;
            }
            this.keys[pos] = key;
            this.values[pos] = value;
            this.size = pos + 1;
            return;
        }
        b(key, value);
    }

    public Object clone() {
        return a();
    }

    public String toString() {
        // This call compacts, so size below counts live entries only.
        if (b() <= 0) {
            return "{}";
        }
        // Twenty-eight characters per entry is only the starting capacity, and the builder grows
        // past it.
        StringBuilder buffer = new StringBuilder(this.size * 28);
        buffer.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            int key = d(i);
            buffer.append(key);
            buffer.append('=');
            Object value = e(i);
            // A map stored as its own value prints as a placeholder, so toString does not recurse
            // without end.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
}
