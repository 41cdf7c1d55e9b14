/*
 * Serializable event carrying only an int launcherType, which its single constructor always sets.
 */
package com.evravan.mfctyy.bean;

import java.io.Serializable;

public class EB_BackToFront implements Serializable {

    public int launcherType = 0;

    public EB_BackToFront(int launcherType) {
        this.launcherType = launcherType;
    }
}
