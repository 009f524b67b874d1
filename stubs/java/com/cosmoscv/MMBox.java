/*
 * Stand-in for the CosmosCV SDK's MMBox (private CV engine, not served): one detected object box.
 */
package com.cosmoscv;

public class MMBox {
    public int class_index_;
    public String class_name_;
    public float x_;
}
