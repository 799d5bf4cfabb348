package app.ads.internal;

import java.util.List;

public final class TimedBatch {
    public final List<BatchEntry> items;
    public final long timestampUs;

    public TimedBatch(long j, List<BatchEntry> list) {
        this.timestampUs = j;
        this.items = list;
    }
}
