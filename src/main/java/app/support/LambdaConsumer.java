package app.support;

import app.function2.ThrowingConsumer;

public final class LambdaConsumer implements ThrowingConsumer {
    public final int kind;
    public final ez.l_2 action;

    public LambdaConsumer(ez.l_2 action2, int kind2) {
        this.kind = kind2;
        this.action = action2;
    }

    // Every kind forwards the value to the wrapped action; kind only tells the call sites apart.
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ez.l_2 function1 = this.action;
                fz.h_2.f(function1, "");
                function1.invoke(obj);
                return;
            case 1:
                ez.l_2 function12 = this.action;
                fz.h_2.f(function12, "");
                function12.invoke(obj);
                return;
            case 2:
                ez.l_2 function13 = this.action;
                fz.h_2.f(function13, "");
                function13.invoke(obj);
                return;
            default:
                ez.l_2 function14 = this.action;
                fz.h_2.f(function14, "");
                function14.invoke(obj);
                return;
        }
    }
}
