package com.fenronia.android.gongwen.business.pay.order;

import androidx.annotation.Nullable;

import com.vallenix.android.retrofit.data.BaseRsp;

public class OrderListRsp<T> extends BaseRsp<T> {
    @Nullable
    public String nextId;
}
