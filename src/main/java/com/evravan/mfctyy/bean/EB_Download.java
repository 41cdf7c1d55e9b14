/*
 * Serializable event carrying a single isDownload flag, which its constructor always sets.
 */
package com.evravan.mfctyy.bean;

import java.io.Serializable;

public class EB_Download implements Serializable {
    public boolean isDownload = false;

    public EB_Download(boolean isDownload) {
        this.isDownload = isDownload;
    }
}
