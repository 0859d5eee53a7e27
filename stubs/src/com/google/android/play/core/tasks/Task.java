package com.google.android.play.core.tasks;

/**
 * Stand-in for Play Core's Task: one that has already completed successfully, so its listeners
 * run when added.
 */
public class Task<ResultT> {
    public boolean isSuccessful() {
        // Always true here; Play Core tasks can fail.
        return true;
    }

    public Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
        listener.onComplete(this);
        return this;
    }
}
