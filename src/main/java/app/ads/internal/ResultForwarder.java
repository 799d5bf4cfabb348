package app.ads.internal;

public final class ResultForwarder implements EventObserver {
    public final EventSink listener;

    public ResultForwarder(EventSink sink) {
        this.listener = sink;
    }

    public final void onEvent(ObservedEvent event) {
        this.listener.deliver(event.payload);
    }
}
