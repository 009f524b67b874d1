package media.atom;

/** A box of a media container, told apart by its four-character type code. */
public interface a_2 {
    int getType();
}
