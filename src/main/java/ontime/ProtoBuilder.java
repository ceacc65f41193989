package ontime;

public final class ProtoBuilder extends ProtoBuilderBase2<ProtoConfig, ProtoBuilder> {

    public ProtoBuilder(BuilderAccess registry) {
        super(ProtoConfig.getDefaultInstance());
    }

}
