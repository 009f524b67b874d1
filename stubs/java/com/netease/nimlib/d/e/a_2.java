/*
 * Stand-in for a NetEase NIM internal (obfuscated com.netease.nimlib.d.e.a, not served); callers
 * only pass its instances around.
 */
package com.netease.nimlib.d.e;

public class a_2 {
}
