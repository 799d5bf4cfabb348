package app.ads.internal;

public final class ProtoMessage extends LiteMessage<ProtoMessage, ProtoMessageBuilder> implements MessageReadable {
    private static final ProtoMessage defaultInstance;
    // Read reflectively through the message schema.
    private int zzb;
    private int zze;

    static {
        defaultInstance = new ProtoMessage();
        LiteMessage.registerDefaultInstance(ProtoMessage.class, defaultInstance);
    }

    @Override
    public final Object performOperation(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return new MessageInfo(defaultInstance, "", new Object[] {"", "", ProtoFieldInfo.INSTANCE });
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProtoMessageBuilder();
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    public static ProtoMessage getDefaultInstance() {
        return defaultInstance;
    }
}
