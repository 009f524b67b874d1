package engine;

/**
 * Stand-in for the XEngine effect engine the mask effects run in (private SDK, not rebuilt); the
 * shared instance only marks that an effect has been set up.
 */
public final class EffectEngine {
    public static final EffectEngine instance = new EffectEngine();

    private EffectEngine() {
    }
}
