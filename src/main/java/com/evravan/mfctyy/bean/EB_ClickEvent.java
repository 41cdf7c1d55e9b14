/*
 * Serializable event with two public flags; the one-argument constructor sets clickEvent only and
 * leaves clickFromAdd at its default false.
 */
package com.evravan.mfctyy.bean;

import java.io.Serializable;

public class EB_ClickEvent implements Serializable {

    public boolean clickEvent = false;
    public boolean clickFromAdd = false;

    public EB_ClickEvent(boolean clickEvent, boolean clickFromAdd) {
        this.clickEvent = clickEvent;
        this.clickFromAdd = clickFromAdd;
    }

    public EB_ClickEvent(boolean clickEvent) {
        this.clickEvent = clickEvent;
    }

    public boolean isClickEvent() {
        return clickEvent;
    }
}
