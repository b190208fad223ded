package com.vallenix.android.business.upgrade;

import androidx.annotation.NonNull;

import unnamed.RedDotManager;
import unnamed.b81;
import unnamed.yy;
import unnamed.zy;

class UpgradeRedDotProducer$1 implements zy {

    @Override
    public void d(b81 lifecycleOwner) {
        yy.c(this, lifecycleOwner);
    }

    @Override
    public void e(b81 lifecycleOwner) {
        yy.d(this, lifecycleOwner);
    }

    @Override
    public void f(b81 lifecycleOwner) {
        yy.a(this, lifecycleOwner);
    }

    @Override
    public void onDestroy(@NonNull b81 lifecycleOwner) {
        RedDotManager.getInstance();
        throw null;
    }

    @Override
    public void onStart(b81 lifecycleOwner) {
        yy.e(this, lifecycleOwner);
    }

    @Override
    public void onStop(b81 lifecycleOwner) {
        yy.f(this, lifecycleOwner);
    }
}
