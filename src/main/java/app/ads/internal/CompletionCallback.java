package app.ads.internal;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

import callbacks.OutcomeListener;

public final class CompletionCallback implements FutureListener, OutcomeListener {
    public final Object owner;

    public CompletionCallback(Object obj) {
        this.owner = obj;
    }

    public final void onSuccess(@NullableDecl Object obj) {
        ((LoadTask) this.owner).statusListener.setLoaded(true);
    }

    public final void onFailure(Throwable th) {
        ((LoadTask) this.owner).statusListener.setLoaded(false);
    }
}
