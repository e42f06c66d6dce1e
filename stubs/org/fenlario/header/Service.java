// Stand-in: the node's bus service contract.
package org.fenlario.header;

import org.fenlario.header.message.Message;

public interface Service extends Component {
    String getId();

    void handleMessage(Message msg);
}
