/*
 * Abstract show, hide and dismiss contract that FloatWindows keeps by tag.
 */
package app.floatwindow;

public abstract class FloatWindowController {

    public abstract void dismiss();

    public abstract void hide();

    public abstract void show();

}
