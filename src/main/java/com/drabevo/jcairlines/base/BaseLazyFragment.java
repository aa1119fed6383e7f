package com.drabevo.jcairlines.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * Overrides onLazyInitView with an empty body and no super call.
 */
public abstract class BaseLazyFragment extends  BaseFragment {

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {

    }


}
