package component;

/**
 * A start-up component whose initOneWay runs on the init pool once AppEngine has finished starting.
 */
public interface ForegroundComponent {
    void initOneWay();
}
