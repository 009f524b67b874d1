package feature;

/**
 * The beauty parameters a settings module currently applies.
 */
public class BeautyParams {
}
