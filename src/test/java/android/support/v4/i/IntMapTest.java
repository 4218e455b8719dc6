/*
 * Drives the map n through its one-letter methods with fixed keys, and checks counts, order,
 * lookups, a copy and printing against literal expectations.
 */
package android.support.v4.i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class IntMapTest {

    @Test
    public void keepsKeysSortedThroughPutAppendRemoveAndClear() {
        n<String> map = new n<>(0);
        // Keys 40, 38 and so on down to 2 give 20 entries; 41 and 3 then bring the count to the 22
        // expected.
        for (int key = 40; key > 0; key -= 2) {
            map.b(key, "v" + key);
        }
        map.c(41, "v41");
        map.c(3, "v3");
        assertEquals(22, map.b());
        for (int i = 1; i < map.b(); i++) {
            assertEquals(true, map.d(i - 1) < map.d(i));
        }
        assertEquals("v3", map.a(3));
        assertEquals("v41", map.e(21));

        // Of these three keys only 3 and 40 were ever added and 5 never was, so 22 drops to the 20
        // expected.
        map.b(3);
        map.c(40);
        map.b(5);
        assertEquals(20, map.b());
        assertNull(map.a(3));
        assertEquals("none", map.a(40, "none"));
        map.b(3, "again");
        assertEquals(21, map.b());
        assertEquals(2, map.d(0));
        assertEquals(3, map.d(1));

        n<String> copy = map.a();
        map.b(2, "changed");
        assertEquals("v2", copy.a(2));

        map.c();
        assertEquals(0, map.b());
        assertEquals("{}", map.toString());
        map.c(7, "seven");
        map.b(1, "one");
        assertEquals("{1=one, 7=seven}", map.toString());
    }
}
