package app.function;

/** A parameterless action. */
public interface Action {
    void invoke();
}
