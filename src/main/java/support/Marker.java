package support;

/**
 * A named sentinel value, compared by identity; its name is what toString shows.
 */
public final class Marker {
    public final String name;

    public Marker(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
