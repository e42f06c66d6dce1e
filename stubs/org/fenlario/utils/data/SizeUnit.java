// Stand-in: the node's size units.
package org.fenlario.utils.data;

public enum SizeUnit {
    GIGABYTE;

    public long toByte(long size) {
        return size * 1024 * 1024 * 1024;
    }
}
