/*
 * Holds four on/off flags mapped to JSON keys; RecommendSwitchActivity reads and writes these
 * fields through reflection, using their Java names.
 */
package com.vallenix.android.setting.base.recommend;

import com.vallenix.android.common.data.BaseData;

import com.squareup.moshi.Json;

public class RecommendConfig extends BaseData {
    @Json(name = "allowDiscountRecommend")
    public boolean discount;

    @Json(name = "allowLectureRecommend")
    public boolean lecture;

    @Json(name = "allowNotify")
    public boolean notify;

    @Json(name = "allowCommunityRecommend")
    public boolean community;
}
