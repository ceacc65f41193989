/*
 * Builder seeded with ConfigMessage's default instance; its args parameter is ignored.
 */
package ontime;

public final class ConfigBuilder extends MessageBuilderBase<ConfigMessage, ConfigBuilder> {

    public ConfigBuilder(ConfigBuilderArgs args) {
        super(ConfigMessage.getDefaultInstance());
    }
}
