/*
 * Suspend block that, when run, overwrites ApcIdManager's current device type with TYPE_FOLD,
 * whatever was detected before.
 */
package com.vallenix.android.business.common.api

import kotlinx.coroutines.CoroutineScope

// 将当前设备类型标记为折叠屏
internal class ApcIdManagerCheckFoldWhenActivityCreatedOnActivityCreatedClosure1x1x1 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ApcIdManager.currentType = ApcIdManager.ApcType.TYPE_FOLD
    }
}
