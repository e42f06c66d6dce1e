// Stand-in: the node's message bus: hands messages to this node's services.
package org.fenlario.core.cloudbus;

import org.fenlario.core.Platform;
import org.fenlario.header.Service;
import org.fenlario.header.message.Message;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;

public class CloudBus {
    @Autowired
    private ApplicationContext context;
    @Autowired
    private ResourceDestinationMaker destMaker;

    public String makeLocalServiceId(String serviceId) {
        return serviceId + "." + Platform.getManagementServerId();
    }

    public void makeTargetServiceIdByResourceUuid(Message msg, String serviceId, String resourceUuid) {
        msg.setServiceId(serviceId + "." + destMaker.makeDestination(resourceUuid));
    }

    public void send(Message msg) {
        for (Service service : context.getBeansOfType(Service.class).values()) {
            if (service.getId().equals(msg.getServiceId())) {
                service.handleMessage(msg);
            }
        }
    }
}
