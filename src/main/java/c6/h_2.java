package c6;

/** Told the size a load target wants its image in (Integer.MIN_VALUE for the original size). */
public interface h_2 {
    void b(int width, int height);
}
