package app.ads.internal;

public final class WrappedException extends Exception {
    public WrappedException(Throwable th) {
        super(th);
    }
}
