// Stand-in: the node's bus message: the id of the service it goes to.
package org.fenlario.header.message;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Message {
    private String serviceId;
}
