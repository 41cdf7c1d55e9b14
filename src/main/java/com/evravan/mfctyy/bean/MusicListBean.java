/*
 * Serializable page of MusicBean results: the list for this page and a flag marking whether it is
 * the last page. The list stays null until setList or deserialization fills it.
 */
package com.evravan.mfctyy.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MusicListBean implements Serializable {

    private boolean isLastPage;
    private ArrayList<MusicBean>list;

    public ArrayList<MusicBean> getList() {
        return list;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    public void setList(ArrayList<MusicBean> list) {
        this.list = list;
    }
}
