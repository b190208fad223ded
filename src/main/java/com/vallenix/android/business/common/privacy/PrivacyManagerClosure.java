package com.vallenix.android.business.common.privacy;

import androidx.annotation.NonNull;

import com.vallenix.android.retrofit.observer.BaseRspObserver;

import unnamed.CollectionUtils;
import unnamed.LiveValue;

class PrivacyManagerClosure
        extends BaseRspObserver<PrivacyData> {
    public LiveValue listener;

        @Override
        public void onSuccessData(@NonNull PrivacyData data) {
            if (CollectionUtils.isNotEmpty(data.getUpdateText())) {
                listener.update(data);
            }
        }
}
