package app.ads.internal;

import android.content.Context;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ProviderFactory implements ValueFactory {
    public final int id;
    public final ValueProvider dependency;
    public final Object context;

    public ProviderFactory(ValueProvider provider, ValueProvider secondProvider, int i) {
        this.id = i;
        this.dependency = provider;
        this.context = secondProvider;
    }

    public ProviderFactory(ComponentModule context, ValueProvider provider) {
        this.id = 4;
        this.context = context;
        this.dependency = provider;
    }

    public final Object get() {
        switch (this.id) {
            case 0:
            {
                AdEventHandler handler = (AdEventHandler) this.dependency.get();
                return new ListenerBinding(handler, (Executor) ((ValueProvider) this.context).get());
            }
            case 1:
            {
                SignalSource signalSource = (SignalSource) this.dependency.get();
                TaskExecutor executor = AdExecutors.BACKGROUND;
                Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
                return new SignalTask(signalSource, executor, 1);
            }
            case 2:
            {
                Context appContext = ((ContextModule) this.dependency).getContext();
                TaskExecutor executor = AdExecutors.BACKGROUND;
                Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
                return new SignalTask(appContext, executor, 0);
            }
            case 3:
            {
                SessionTracker tracker = new SessionTracker();
                SessionConfig sessionConfig = (SessionConfig) ((SessionConfigProvider) ((ValueProvider) this.context)).get();
                return new SessionMonitor(tracker, sessionConfig);
            }
        }
        AdStateHandler stateHandler = (AdStateHandler) this.dependency.get();
        Set set = Collections.singleton(new ListenerBinding(stateHandler, AdExecutors.DEFAULT));
        Objects.requireNonNull(set, "Cannot return null from a non-@Nullable @Provides method");
        return set;
    }
}
