package app.ads.internal;

public final class Registry {
    
    public static final Registry INSTANCE = new Registry();
    
    public final PrimaryStore firstStore;
    
    public final SecondaryStore secondStore;
    
    public final TertiaryStore thirdStore;

    public Registry() {
        PrimaryStore firstStore1 = new PrimaryStore();
        SecondaryStore secondStore1 = new SecondaryStore();
        TertiaryStore thirdStore1 = new TertiaryStore();
        firstStore = firstStore1;
        secondStore = secondStore1;
        thirdStore = thirdStore1;
    }
}
