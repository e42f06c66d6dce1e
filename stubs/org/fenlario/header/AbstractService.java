// Stand-in: the node's service base class.
package org.fenlario.header;

public abstract class AbstractService implements Service {
}
