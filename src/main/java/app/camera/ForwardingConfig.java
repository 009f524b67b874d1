/*
 * Wraps a CameraX Config and answers each lookup, option listing and option search by delegating
 * to the wrapped object through getConfig(). The nested Builder collects options into a mutable
 * config made by m_2.x(), optionally seeded from an existing config by from(). build() then passes
 * that mutable config through n_2.w and wraps the result in a new ForwardingConfig.
 */
package app.camera;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.l_2;
import androidx.camera.core.impl.m_2;
import androidx.camera.core.impl.n_2;
import androidx.camera.core.impl.p_2;

import java.util.Set;

import app.dispatch5.o_2;

// Read-only config that forwards every lookup to the wrapped config.
public class ForwardingConfig implements p_2 {
    /**
     * Set once in the constructor; every override reaches it through getConfig() rather than
     * reading it directly.
     */
    public final Config config;

    public ForwardingConfig(Config config) {
        this.config = config;
    }

    @Override
    public final Object a(Config.Option option) {
        return getConfig().a(option);
    }

    @Override
    public final boolean b(Config.Option option) {
        return getConfig().b(option);
    }

    @Override
    public final Set c() {
        return getConfig().c();
    }

    @Override
    public final Object d(Config.Option option, Object obj) {
        return getConfig().d(option, obj);
    }

    @Override
    public final Config.OptionPriority e(Config.Option option) {
        return getConfig().e(option);
    }

    @Override
    public final Config getConfig() {
        return this.config;
    }

    @Override
    public final Object h(Config.Option option, Config.OptionPriority optionPriority) {
        return getConfig().h(option, optionPriority);
    }

    @Override
    public final Set k(Config.Option option) {
        return getConfig().k(option);
    }

    @Override
    public final void m(Config.OptionMatcher optionMatcher) {
        getConfig().m(optionMatcher);
    }

    public static final class Builder implements o_2<ForwardingConfig> {
        /**
         * Each Builder owns its own mutable config, and a() exposes that same instance, so options
         * added through it appear in the next build().
         */
        public final m_2 mutableConfig = m_2.x();

        public static Builder from(Config config) {
            Builder builder = new Builder();
            // Hands config.m a kind-0 TaskDispatcher holding this builder and the source config;
            // the builder is returned only after that call finishes.
            config.m(new TaskDispatcher(builder, config, 0));
            return builder;
        }

        @Override
        public final l_2 a() {
            return this.mutableConfig;
        }

        public final ForwardingConfig build() {
            return new ForwardingConfig(n_2.w(this.mutableConfig));
        }
    }
}
