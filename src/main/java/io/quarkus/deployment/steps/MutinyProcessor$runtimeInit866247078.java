/*
 * Configures the Mutiny infrastructure at startup with three values from the StartupContext: the
 * executor service that the thread pool step stores under proxykey38, the shutdown context, and
 * the context handler under proxykey26. It stores nothing, so its ordering depends just on the
 * steps that supply those keys.
 */
package io.quarkus.deployment.steps;

import io.quarkus.mutiny.runtime.MutinyInfrastructure;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.ExecutorService;

import org.jboss.threads.ContextHandler;

public class MutinyProcessor$runtimeInit866247078
        implements
        StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("MutinyProcessor.runtimeInit");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        MutinyInfrastructure infrastructure = new MutinyInfrastructure();
        infrastructure.configureMutinyInfrastructure((ExecutorService) context.getValue("proxykey38"), (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), (ContextHandler) context.getValue("proxykey26"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
