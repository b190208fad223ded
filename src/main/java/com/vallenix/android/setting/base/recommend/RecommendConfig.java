package com.vallenix.android.setting.base.recommend;

import com.vallenix.android.common.data.BaseData;

import unnamed.FieldName;

public class RecommendConfig extends BaseData {
    @FieldName(name = "allowDiscountRecommend")
    public boolean discount;

    @FieldName(name = "allowLectureRecommend")
    public boolean lecture;

    @FieldName(name = "allowNotify")
    public boolean notify;

    @FieldName(name = "allowCommunityRecommend")
    public boolean community;
}
