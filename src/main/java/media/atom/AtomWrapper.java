/*
 * Wraps a media3 Format as an a_2 value whose getType reports a fixed integer code.
 */
package media.atom;

import media.atom.a_2;

public final class AtomWrapper implements a_2 {

    public final androidx.media3.common.Format atom;

    public AtomWrapper(androidx.media3.common.Format atom) {
        this.atom = atom;
    }

    @Override
    public int getType() {
        return 1718776947;
    }
}
