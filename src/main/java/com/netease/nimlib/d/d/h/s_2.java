/*
 * Keeps r_2's body handling and changes only the byte pair to 8 and 2.
 */
package com.netease.nimlib.d.d.h;

public class s_2 extends r_2 {
    @Override
    public byte b() {
        return (byte) 8;
    }

    @Override
    public byte c() {
        return (byte) 2;
    }
}
