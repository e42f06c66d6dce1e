// Stand-in: the node's global setting: a name and a value.
package org.fenlario.core.config;

public class GlobalConfig {
    private final String name;
    private String value;

    public GlobalConfig(String name, Object value) {
        this.name = name;
        updateValue(value);
    }

    public void updateValue(Object value) {
        this.value = String.valueOf(value);
    }

    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return name + " = " + value;
    }
}
