/*
 * Adapts a Kotlin Function1 to the throwing consumer interface, passing each accepted value
 * straight to the function's invoke and dropping whatever it returns.
 */
package app.support;

import app.function2.ThrowingConsumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LambdaConsumer implements ThrowingConsumer {
    public final int kind;
    public final Function1 action;

    /**
     * Takes the function before the kind, the same order CallbackAdapter uses.
     */
    public LambdaConsumer(Function1 action2, int kind2) {
        this.kind = kind2;
        this.action = action2;
    }

    // Every kind forwards the value to the wrapped action; kind only tells the call sites apart.
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Function1 function1 = this.action;
                // Intrinsics.checkNotNullParameter throws if the stored function is null, so a
                // null action fails on the first accept rather than at construction.
                Intrinsics.checkNotNullParameter(function1, "");
                function1.invoke(obj);
                return;
            case 1:
                Function1 function12 = this.action;
                Intrinsics.checkNotNullParameter(function12, "");
                function12.invoke(obj);
                return;
            case 2:
                Function1 function13 = this.action;
                Intrinsics.checkNotNullParameter(function13, "");
                function13.invoke(obj);
                return;
            default:
                Function1 function14 = this.action;
                Intrinsics.checkNotNullParameter(function14, "");
                function14.invoke(obj);
                return;
        }
    }
}
