/*
 * Base data type whose writeJson serializes the whole object through JsonUtils, and which counts
 * as valid unless a subclass overrides isValid.
 */
package com.vallenix.android.common.data;

import com.vallenix.android.network.IJsonable;

import unnamed.JsonUtils;

/**
 * 继承BaseData的数据无需再写一遍toJson方法
 */
public class BaseData implements IJsonable {

    public boolean isValid() {return true;}

    public String writeJson() {
        return JsonUtils.toJson(this);
    }
}
