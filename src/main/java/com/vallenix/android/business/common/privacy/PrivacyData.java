/*
 * Privacy-update payload whose getUpdateText yields popup text only for the privacy template.
 */
package com.vallenix.android.business.common.privacy;

import android.text.TextUtils;

import com.vallenix.android.common.data.BaseData;

public class PrivacyData extends BaseData {
    private static final String TEMPLATE_PRIVACY = "privacy";

    private String templateId;
    private String popupCallbackUrl;
    private long ruleId;

    private Data popupInfo;

    public static class Data extends BaseData {
        public String text;

        /**
         * Private, so no code outside PrivacyData can call new Data().
         */
        private Data() {
        }
    }

    /**
     * TextUtils.equals treats a null templateId as unequal to the constant. Either a different or
     * missing template id or a missing popupInfo gives null rather than text.
     */
    public String getUpdateText() {
        if (TextUtils.equals(templateId, TEMPLATE_PRIVACY) && popupInfo != null) {
            return popupInfo.text;
        }
        return null;
    }

    public String getPopupCallbackUrl() {
        return popupCallbackUrl;
    }

    public long getRuleId() {
        return ruleId;
    }

    public void setRuleId(long ruleId) {
        this.ruleId = ruleId;
    }
}
