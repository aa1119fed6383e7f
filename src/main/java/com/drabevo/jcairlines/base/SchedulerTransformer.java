/*
 * A single stateless transformer that hands every upstream to RxSchedulers.applyIoToMain. Raw
 * types let that one instance serve streams of any element type.
 */
package com.drabevo.jcairlines.base;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

final class SchedulerTransformer implements ObservableTransformer {
    private static final SchedulerTransformer INSTANCE = new SchedulerTransformer();

    private SchedulerTransformer() {
    }

    public static ObservableTransformer getInstance() {
        return INSTANCE;
    }

    @Override public ObservableSource apply(Observable upstream) {
        return RxSchedulers.applyIoToMain(upstream);
    }
}
