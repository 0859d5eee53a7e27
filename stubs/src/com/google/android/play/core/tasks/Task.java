package com.google.android.play.core.tasks;

/** Stand-in for Play Core's Task: one that has already completed, so its listeners run when added. */
public class Task<ResultT> {
    public Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
        listener.onComplete(this);
        return this;
    }
}
