/*
 * Stand-in for ByteDance BPEA (privacy-access guard, not served): the certificate a caller presents
 * when it opens or releases a sensitive device such as the camera.
 */
package com.bytedance.bpea.basics;

public interface Cert {
}
