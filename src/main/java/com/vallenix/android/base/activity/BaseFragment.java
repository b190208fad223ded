package com.vallenix.android.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.common.fragment.FbFragment;

import unnamed.BroadcastReceiverMap;
import unnamed.ViewInflateHelper;

/**
 * Fragment 基类：按 @ViewBinding 字段创建视图，注册 onCreateBroadcastConfig() 给出的本地广播。
 */
public class BaseFragment extends FbFragment {

    public BroadcastReceiverMap broadcastConfig;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        broadcastConfig = onCreateBroadcastConfig();
        broadcastConfig.registerTo(requireContext());
    }

    @Nullable
    @Override
    public View onCreateContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return ViewInflateHelper.inflate(this, BaseFragment.class, inflater, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (broadcastConfig != null) {
            broadcastConfig.unregister();
        }
    }

    public BroadcastReceiverMap onCreateBroadcastConfig() {
        return getReceiverMap();
    }
}
