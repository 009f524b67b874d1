/*
 * Stand-in for the Galravan beauty SDK's HeaderTextureInputFilter (private beauty engine, not
 * served): the head of the chain, fed the camera texture and the frame's CV info.
 */
package com.galravan.beauty.filter.basic.input;

import com.galravan.beauty.filter.basic.BasicFilter;
import com.galravan.camera.cv.CMCVInfo;

public class HeaderTextureInputFilter extends BasicFilter {
    public volatile CMCVInfo cvInfo;

    public void setMMCVInfo(CMCVInfo info) {
        cvInfo = info;
    }
}
