/*
 * Creates the application's main executor service at startup from the thread pool configuration
 * and stores it in the StartupContext under proxykey38, where later steps pick it up.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

import java.util.concurrent.ThreadFactory;

import org.jboss.threads.ContextHandler;

public class ThreadPoolSetup$createExecutor2117483448
        implements
        StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        // The configuration is read from the shared Config holder when the step runs, not passed
        // in through parameters.
        ThreadPoolConfig config = Config.ThreadPoolConfig;
        // The recorder is built around the thread pool settings. LaunchMode.valueOf("NORMAL")
        // resolves the enum constant by name, and a name with no matching constant would throw
        // IllegalArgumentException before setupRunTime runs.
        ExecutorRecorder recorder = new ExecutorRecorder(config);
        // Runs in NORMAL launch mode and needs the thread factory (proxykey20) and context handler
        // (proxykey26).
        // proxykey38 is read by the Mutiny, context propagation and Vert.x steps.
        context.putValue("proxykey38", recorder.setupRunTime((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), LaunchMode.valueOf("NORMAL"), (ThreadFactory) context.getValue("proxykey20"), (ContextHandler) context.getValue("proxykey26")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
