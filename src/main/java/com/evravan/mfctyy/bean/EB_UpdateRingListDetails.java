/*
 * Serializable event pairing a RingListDetails with an operation code, OPERATION_UPDATE (0) or
 * OPERATION_DELETE (1).
 */
package com.evravan.mfctyy.bean;

import java.io.Serializable;

/**
 * @Description: 更新铃声列表详情
 */
public class EB_UpdateRingListDetails implements Serializable {
    public static final int OPERATION_UPDATE = 0;//更新
    public static final int OPERATION_DELETE = 1;//删除
    public int operationType = OPERATION_UPDATE;
    public RingListDetails ringListDetails;

    /**
     * Any int is accepted and stored as given, so the field initializer's OPERATION_UPDATE default
     * is always replaced by the argument.
     */
    public EB_UpdateRingListDetails(int operationType, RingListDetails ringListDetails) {
        this.operationType = operationType;
        this.ringListDetails = ringListDetails;
    }
}
