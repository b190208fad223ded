/*
 * Response observer that passes a PrivacyData to its listener only when getUpdateText returns a
 * non-null, non-empty string, so other templates and empty text are dropped. listener must be
 * assigned before a success arrives.
 */
package com.vallenix.android.business.common.privacy;

import androidx.annotation.NonNull;

import com.vallenix.android.retrofit.observer.BaseRspObserver;

import com.blankj.utilcode.util.ObjectUtils;
import unnamed.SettableLiveData;

class PrivacyManagerClosure
        extends BaseRspObserver<PrivacyData> {
    public SettableLiveData listener;

        @Override
        public void onSuccessData(@NonNull PrivacyData data) {
            if (ObjectUtils.isNotEmpty(data.getUpdateText())) {
                listener.update(data);
            }
        }
}
