/*
 * Holds a single dv5 config value fixed at construction.
 */
package ontime;

public class ConfigHolder {

    public final dv5 config;

    public ConfigHolder(dv5 config) {
        this.config = config;
    }
}
