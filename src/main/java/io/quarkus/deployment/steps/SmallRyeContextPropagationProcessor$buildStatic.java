/*
 * Static-init step that finds the context-propagation thread context providers and manager
 * extensions through ServiceLoader. It hands both lists to the recorder for static set-up.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class SmallRyeContextPropagationProcessor$buildStatic implements StartupTask {
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
        deploy_0(context, $quarkus$createArray());
    }
    public void deploy_0(StartupContext context, Object[] parameters) {
// The thread context providers and manager extensions on the class path, as the build discovers them.
java.util.ArrayList providers = new java.util.ArrayList();
// ServiceLoader.load uses the thread context class loader, so only providers visible to it at this
// point are found.
java.util.ServiceLoader.load(org.eclipse.microprofile.context.spi.ThreadContextProvider.class).forEach(providers::add);
java.util.ArrayList extensions = new java.util.ArrayList();
java.util.ServiceLoader.load(org.eclipse.microprofile.context.spi.ContextManagerExtension.class).forEach(extensions::add);
// Both lists are complete before this call, and this step stores nothing in the startup context.
new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder().configureStaticInit(providers, extensions);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0] ;
    }
}
