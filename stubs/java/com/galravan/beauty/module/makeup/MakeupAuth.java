/*
 * Stand-in for the Galravan beauty SDK's MakeupAuth (private beauty engine, not served): which
 * makeup parts the licence allows. The licence engine is not part of this build; every named part
 * is allowed.
 */
package com.galravan.beauty.module.makeup;

public class MakeupAuth {
    public boolean W(String type) {
        return type != null && !type.isEmpty();
    }
}
