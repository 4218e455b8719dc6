package android.support.v4.i;

/**
 * Maps int keys to values in two parallel arrays kept in ascending key order. Removal only marks a
 * value with the marker, and the arrays are compacted later.
 */
public class n<E> implements Cloneable {
    // Marker stored in place of removed values until the arrays are compacted
    private static final Object a = new Object();
    /**
     * True while marked entries may still sit among the first e slots. Index-based reads must
     * compact before use.
     */
    private boolean b = false;
    private int[] c_3;
    /**
     * Number of slots in use, counting marked ones, so it can exceed the live entry count until
     * compaction.
     */
    private int e;
    private Object[] d;

    public n() {
        this(10);
    }

    public n(int initialCapacity) {
        if (initialCapacity == 0) {
            this.c_3 = c.a;
            this.d = c.c;
        } else {
            initialCapacity = c.a(initialCapacity);
            this.c_3 = new int[initialCapacity];
            this.d = new Object[initialCapacity];
        }
        this.e = 0;
    }

    // Compacts the arrays, dropping the entries marked as removed
    private void d() {
        int n = this.e;
        int o = 0;
        int[] keys = this.c_3;
        Object[] values = this.d;
        for (int i = 0; i < n; i++) {
            Object val = values[i];
            if (val != a) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    // Clears the vacated slot so the array no longer references the value moved
                    // out of it.
                    values[i] = null;
                }
                o++;
            }
        }
        this.b = false;
        // Every marked entry has been dropped, so e now equals the live count.
        this.e = o;
    }

    /**
     * Both arrays are copied so the two maps can change independently. The stored values
     * themselves are shared. Returns null if cloning fails.
     */
    public n<E> a() {
        n<E> clone = null;
        try {
            clone = (n) super.clone();
            clone.c_3 = (int[]) this.c_3.clone();
            clone.d = (Object[]) this.d.clone();
        } catch (CloneNotSupportedException e) {
        }
        return clone;
    }

    public E a(int key) {
        return a(key, null);
    }

    public E a(int key, E valueIfKeyNotFound) {
        int i = c.a(this.c_3, this.e, key);
        // A marked slot reads as absent, exactly like a key that was never stored.
        if (i < 0 || this.d[i] == a) {
            return valueIfKeyNotFound;
        }
        return (E) this.d[i];
    }

    public void b(int key) {
        int i = c.a(this.c_3, this.e, key);
        // Only marks the slot. The size shrinks at the next compaction.
        if (i >= 0 && this.d[i] != a) {
            this.d[i] = a;
            this.b = true;
        }
    }

    public void c(int key) {
        b(key);
    }

    public void b(int key, E value) {
        int keysSize;
        int pos = c.a(this.c_3, this.e, key);
        if (pos >= 0) {
            this.d[pos] = value;
        } else if ((pos = ~pos) >= this.e || this.d[pos] != a) {
            // Compacts only when the arrays are full, since that may free room without growing.
            // Indices then shift, so the position is searched again.
            if (this.b && this.e >= this.c_3.length) {
                d();
                pos = ~c.a(this.c_3, this.e, key);
            }
            if (this.e >= this.c_3.length) {
                keysSize = c.a(this.e + 1);
                int[] iArr = new int[keysSize];
                Object[] objArr = new Object[keysSize];
                System.arraycopy(this.c_3, 0, iArr, 0, this.c_3.length);
                System.arraycopy(this.d, 0, objArr, 0, this.d.length);
                this.c_3 = iArr;
                this.d = objArr;
            }
            // Shifts the tail right by one to open the slot while keeping keys sorted.
            if (this.e - pos != 0) {
                System.arraycopy(this.c_3, pos, this.c_3, pos + 1, this.e - pos);
                System.arraycopy(this.d, pos, this.d, pos + 1, this.e - pos);
            }
            this.c_3[pos] = key;
            this.d[pos] = value;
            this.e++;
        } else {
            // The insertion point holds a marked slot, so it is reused in place. Keys stay sorted
            // and the size does not change.
            this.c_3[pos] = key;
            this.d[pos] = value;
        }
    }

    /**
     * Compacts first so the result counts live entries only.
     */
    public int b() {
        if (this.b) {
            d();
        }
        return this.e;
    }

    /**
     * Valid indexes run from 0 to one less than the compacted size.
     */
    public int d(int index) {
        if (this.b) {
            d();
        }
        return this.c_3[index];
    }

    public E e(int index) {
        if (this.b) {
            d();
        }
        return (E) this.d[index];
    }

    /**
     * Only values are nulled. Stale keys past the new size are overwritten by later inserts.
     */
    public void c() {
        int n = this.e;
        Object[] values = this.d;
        for (int i = 0; i < n; i++) {
            values[i] = null;
        }
        this.e = 0;
        this.b = false;
    }

    public void c(int key, E value) {
        // Fast path for keys larger than the current last key: append without searching. Other
        // keys fall back to the sorted insert.
        if (this.e == 0 || key > this.c_3[this.e - 1]) {
            if (this.b && this.e >= this.c_3.length) {
                d();
            }
            int pos = this.e;
            if (pos >= this.c_3.length) {
                int n = c.a(pos + 1);
                int[] nkeys = new int[n];
                Object[] nvalues = new Object[n];
                System.arraycopy(this.c_3, 0, nkeys, 0, this.c_3.length);
                System.arraycopy(this.d, 0, nvalues, 0, this.d.length);
                this.c_3 = nkeys;
                this.d = nvalues;
            }
            this.c_3[pos] = key;
            this.d[pos] = value;
            this.e = pos + 1;
            return;
        }
        b(key, value);
    }

    public Object clone() {
        return a();
    }

    public String toString() {
        // This call compacts, so e below counts live entries only.
        if (b() <= 0) {
            return "{}";
        }
        StringBuilder buffer = new StringBuilder(this.e * 28);
        buffer.append('{');
        for (int i = 0; i < this.e; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            int key = d(i);
            buffer.append(key);
            buffer.append('=');
            Object value = e(i);
            // A map holding itself would recurse forever when printed.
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
