// Stand-in: the node's deploy modes.
package org.fenlario.mevoco;

public enum DeployMode {
    mini
}
