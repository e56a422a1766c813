/*
 * Static-init step that asks the Vert.x recorder for a current context factory and stores it in
 * the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxProcessor$currentContextFactory implements StartupTask {
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.currentContextFactory");
        deploy_0(context, $quarkus$createArray());
    }
    public void deploy_0(StartupContext context, Object[] parameters) {
// The context factory that ArcProcessor.generateResources hands to the container.
context.putValue("proxykey22", new io.quarkus.vertx.runtime.VertxRecorder().currentContextFactory());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0] ;
    }
}
