/*
 * Serializable wrapper exposing one public list of MusicBean entries, with no behaviour.
 */
package com.evravan.mfctyy.bean;

import java.io.Serializable;
import java.util.List;

public class AudioHistoryData implements Serializable {

    public List<MusicBean> list;
}
