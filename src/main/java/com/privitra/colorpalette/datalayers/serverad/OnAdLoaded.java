/*
 * Callback that receives one boolean flag about an ad load.
 */
package com.privitra.colorpalette.datalayers.serverad;

public interface OnAdLoaded {
    void adLoad(boolean isAdLoad);
}
