// Stand-in: the node's platform: uuids and this node's id.
package org.fenlario.core;

import java.util.UUID;

public class Platform {
    private static final String MANAGEMENT_SERVER_ID = getUuid();

    public static String getUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String getManagementServerId() {
        return MANAGEMENT_SERVER_ID;
    }
}
