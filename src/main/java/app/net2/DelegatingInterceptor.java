package app.net2;

import b00.q_2;
import b00.y_2;

import g00.f_2;

import java.io.IOException;

public final class DelegatingInterceptor implements q_2 {

    public static q_2 delegate;

    @Override public final y_2 intercept(q_2.a_2 chain) throws IOException {
        q_2 current = delegate;
        if (current == null) {
            // Without a delegate the request goes on down the chain unchanged.
            f_2 realChain = (f_2) chain;
            return realChain.a(realChain.f);
        }
        return current.intercept(chain);
    }
}
