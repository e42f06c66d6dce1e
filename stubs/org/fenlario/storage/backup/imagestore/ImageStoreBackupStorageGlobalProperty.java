// Stand-in: the node's image store properties, read from system properties.
package org.fenlario.storage.backup.imagestore;

public class ImageStoreBackupStorageGlobalProperty {
    public static boolean ENABLE_QUOTA = Boolean.getBoolean("imageStore.enableQuota");
}
