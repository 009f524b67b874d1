/*
 * Stand-in for an AppLog internal (obfuscated p6.g3, not served) that the app puts into its
 * InitConfig; it carries no state here.
 */
package p6;

public final class g3_2 {
}
