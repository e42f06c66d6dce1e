// Stand-in: the node's host record.
package org.fenlario.header.host;

public class HostInventory {
}
