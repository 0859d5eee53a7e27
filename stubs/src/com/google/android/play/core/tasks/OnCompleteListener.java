package com.google.android.play.core.tasks;

/** Stand-in for Play Core's task listener (Play's feature delivery is not rebuilt here). */
public interface OnCompleteListener<ResultT> {
    void onComplete(Task<ResultT> task);
}
