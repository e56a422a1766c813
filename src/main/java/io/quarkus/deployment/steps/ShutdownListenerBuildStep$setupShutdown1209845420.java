/*
 * Registers the listeners that run on shutdown. A new ShutdownReadinessListener plus two listener
 * objects read from the StartupContext under proxykey68 and proxykey368 are handed to
 * ShutdownRecorder in one list.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessListener;

import java.util.ArrayList;
import java.util.List;

public class ShutdownListenerBuildStep$setupShutdown1209845420
        implements
        StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        ShutdownConfig config = Config.ShutdownConfig;
        ShutdownRecorder recorder = new ShutdownRecorder(config);
        // The raw list is sized for exactly its three entries and keeps their order, readiness
        // listener first. The two context values go in unchecked, so their type is not verified
        // here.
        List listeners = new ArrayList<>(3);
        ShutdownReadinessListener readinessListener = new ShutdownReadinessListener();
        listeners.add(readinessListener);
        listeners.add(context.getValue("proxykey68"));
        listeners.add(context.getValue("proxykey368"));
        recorder.setListeners(listeners);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
