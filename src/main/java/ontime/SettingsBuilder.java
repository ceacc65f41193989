/*
 * Builder seeded with SettingsMessage's default instance; its args parameter is ignored.
 */
package ontime;

public final class SettingsBuilder extends ProtoBuilderBase<SettingsMessage, SettingsBuilder> {

    public SettingsBuilder(SettingsBuilderArgs args) {
        super(SettingsMessage.getDefaultInstance());
    }
}
