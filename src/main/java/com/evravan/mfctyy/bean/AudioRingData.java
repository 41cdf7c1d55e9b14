/*
 * Serializable wrapper exposing one public list of RingCategory items, with no behaviour.
 */
package com.evravan.mfctyy.bean;

import java.io.Serializable;
import java.util.List;

public class AudioRingData implements Serializable {
    public List<RingCategory> list;
}
