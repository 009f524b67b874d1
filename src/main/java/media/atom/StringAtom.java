/*
 * Wraps a single String as an a_2 value that reports its own fixed type code.
 */
package media.atom;

import media.atom.a_2;

public final class StringAtom implements a_2 {

    public final String value;

    public StringAtom(String str) {
        this.value = str;
    }

    @Override
    public int getType() {
        return 1852994675;
    }
}
