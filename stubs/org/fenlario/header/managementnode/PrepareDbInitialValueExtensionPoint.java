// Stand-in: the node's hook that fills initial database values.
package org.fenlario.header.managementnode;

public interface PrepareDbInitialValueExtensionPoint {
    void prepareDbInitialValue();
}
