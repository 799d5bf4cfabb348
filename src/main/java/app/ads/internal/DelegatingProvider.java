package app.ads.internal;

public final class DelegatingProvider implements ValueFactory {
    public final ValueProvider<AdComponent> provider;

    public DelegatingProvider(AdModule module, ValueProvider<AdComponent> provider) {
        this.provider = provider;
    }

    public final Object get() {
        return ((AdComponentProvider) this.provider).get();
    }
}
