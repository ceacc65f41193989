package ontime;

/**
 * Builder for ProtoConfig messages that starts from ProtoConfig's default instance.
 */
public final class ProtoBuilder extends ProtoBuilderBase<ProtoConfig, ProtoBuilder> {

    public ProtoBuilder(BuilderAccess registry) {
        super(ProtoConfig.getDefaultInstance());
    }

}
