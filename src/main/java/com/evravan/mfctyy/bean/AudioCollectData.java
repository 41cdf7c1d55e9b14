/*
 * Serializable wrapper holding one public list of MusicCollect groups and nothing else.
 */
package com.evravan.mfctyy.bean;

import java.io.Serializable;
import java.util.List;

public class AudioCollectData implements Serializable {

    public List<MusicCollect> list;
}
