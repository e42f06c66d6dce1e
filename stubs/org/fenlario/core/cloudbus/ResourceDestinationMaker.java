// Stand-in: the node's resource-to-node mapping; one node here, so every resource is its own.
package org.fenlario.core.cloudbus;

import org.fenlario.core.Platform;

public class ResourceDestinationMaker {
    public String makeDestination(String resourceUuid) {
        return Platform.getManagementServerId();
    }
}
