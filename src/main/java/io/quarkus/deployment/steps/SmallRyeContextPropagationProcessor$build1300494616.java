/*
 * Prepares context propagation at startup around the executor service stored under proxykey38.
 * configureRuntime receives it together with the shutdown context, and then
 * initializeManagedExecutor builds a managed executor from it. The result, stored under
 * proxykey45, becomes the SmallRyeManagedExecutor bean in the runtime synthetic bean step.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1300494616
        implements
        StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        SmallRyeContextPropagationRecorder recorder = new SmallRyeContextPropagationRecorder();
        recorder.configureRuntime((ExecutorService) context.getValue("proxykey38"), (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"));
        // Both calls read proxykey38 from the context, so they receive the one object the thread
        // pool step stored there.
        context.putValue("proxykey45", recorder.initializeManagedExecutor((ExecutorService) context.getValue("proxykey38")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
