/*
 * Stand-in for the old support library's android.support.v4.view.NestedScrollingParent (not
 * served): the served SmartRefreshLayout names it as a supertype, so callers of that class need it
 * on the class path. No caller uses its members.
 */
package android.support.v4.view;

public interface NestedScrollingParent {
}
