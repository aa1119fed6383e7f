package com.drabevo.jcairlines.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * Overrides a with an empty body and no super call.
 */
public abstract class BaseLazyFragment extends  BaseFragment {

    @Override
    public void a(@Nullable Bundle savedInstanceState) {

    }


}
