// Stand-in: the node's component contract.
package org.fenlario.header;

public interface Component {
    boolean start();

    boolean stop();
}
