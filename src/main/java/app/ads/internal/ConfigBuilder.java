package app.ads.internal;

public final class ConfigBuilder extends LiteMessageBuilder<Config, ConfigBuilder> {
    public ConfigBuilder() {
        super(Config.getDefaultInstance());
    }
}
