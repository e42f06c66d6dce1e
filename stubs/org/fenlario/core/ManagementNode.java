// Stand-in: the node's start: loads the modules' Spring files and starts their beans.
package org.fenlario.core;

import java.lang.reflect.Method;

import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.ResourceDestinationMaker;
import org.fenlario.core.componentloader.BannedModule;
import org.fenlario.ha.HaGlobalConfig;
import org.fenlario.header.Component;
import org.fenlario.header.Service;
import org.fenlario.header.core.StaticInit;
import org.fenlario.header.host.HostInventory;
import org.fenlario.header.managementnode.ManagementNodeReadyExtensionPoint;
import org.fenlario.kvm.KvmHostAgentDeploymentExtensionPoint;
import org.fenlario.license.LicenseManager;
import org.fenlario.storage.backup.imagestore.ImageStoreGlobalConfig;
import org.fenlario.storage.device.StorageDeviceGlobalConfig;
import org.springframework.beans.factory.xml.XmlBeanDefinitionReader;
import org.springframework.context.annotation.AnnotationConfigUtils;
import org.springframework.context.support.GenericApplicationContext;

public class ManagementNode {
    public static GenericApplicationContext start() throws Exception {
        GenericApplicationContext ctx = new GenericApplicationContext();
        new XmlBeanDefinitionReader(ctx).loadBeanDefinitions("classpath*:springConfigXml/*.xml");
        for (String name : ctx.getBeanDefinitionNames()) {
            for (Method m : Class.forName(ctx.getBeanDefinition(name).getBeanClassName()).getDeclaredMethods()) {
                if (m.isAnnotationPresent(StaticInit.class)) {
                    m.setAccessible(true);
                    m.invoke(null);
                }
            }
        }
        for (String name : ctx.getBeanDefinitionNames()) {
            String className = ctx.getBeanDefinition(name).getBeanClassName();
            if (BannedModule.bannedModules.stream().anyMatch(banned -> className.startsWith(banned + "."))) {
                ctx.removeBeanDefinition(name);
            }
        }
        ctx.registerBean(CloudBus.class);
        ctx.registerBean(ResourceDestinationMaker.class);
        ctx.registerBean(LicenseManager.class);
        AnnotationConfigUtils.registerAnnotationConfigProcessors(ctx);
        ctx.refresh();
        ctx.getBeansOfType(Component.class).values().forEach(Component::start);
        ctx.getBeansOfType(ManagementNodeReadyExtensionPoint.class).values().forEach(ManagementNodeReadyExtensionPoint::managementNodeReady);
        return ctx;
    }

    public static void main(String[] args) throws Exception {
        GenericApplicationContext ctx = start();
        System.out.println("banned modules: " + BannedModule.bannedModules);
        for (Service service : ctx.getBeansOfType(Service.class).values()) {
            System.out.println("service: " + service.getId());
        }
        System.out.println(ImageStoreGlobalConfig.MAX_CAPACITY);
        System.out.println(HaGlobalConfig.SELF_FENCER_STRATEGY);
        System.out.println(StorageDeviceGlobalConfig.ENABLE_LOCALRAID);
        for (KvmHostAgentDeploymentExtensionPoint ext : ctx.getBeansOfType(KvmHostAgentDeploymentExtensionPoint.class).values()) {
            System.out.println("extra packages: " + ext.appendExtraPackages(new HostInventory()));
        }
    }
}
