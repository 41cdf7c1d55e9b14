/*
 * Serializable event bundling an int type, a String id and a collect flag, all set at construction
 * but publicly writable afterwards.
 */
package com.evravan.mfctyy.bean;

import java.io.Serializable;

public class EB_UpdateCollectStatus implements Serializable {
    public int type;
    public String id;
    public boolean isCollect;

    public EB_UpdateCollectStatus(int type, String id, boolean isCollect) {
        this.type = type;
        this.id = id;
        this.isCollect = isCollect;
    }
}
