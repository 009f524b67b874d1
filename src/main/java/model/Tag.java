package model;

/**
 * One tag shown on a user's home page, by its text.
 */
public final class Tag {
    public final String name;

    public Tag(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
