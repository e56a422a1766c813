/*
 * Startup task that starts the Arc container and then the bean container, in that order, passing
 * values between them through the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ArcProcessor$generateResources844392269 implements StartupTask {
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.generateResources");
        deploy_0(context, $quarkus$createArray());
    }
    public void deploy_0(StartupContext context, Object[] parameters) {
try {
io.quarkus.arc.runtime.ArcRecorder recorder = new io.quarkus.arc.runtime.ArcRecorder();
// Reads the shutdown context and the value stored earlier under proxykey22, which must already be
// present. The new container is stored under proxykey355.
context.putValue("proxykey355", recorder.initContainer((io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"), (io.quarkus.runtime.RuntimeValue)context.getValue("proxykey22")));
java.util.ArrayList listeners = new java.util.ArrayList(1);
listeners.add(context.getValue("proxykey326"));
// Reads proxykey355 back right after it was stored, so this call depends on the line above. The
// listener list holds only the value stored under proxykey326.
context.putValue("proxykey357", recorder.initBeanContainer((io.quarkus.arc.ArcContainer)context.getValue("proxykey355"), listeners));
} catch(Throwable t) {throw rethrow(t);} }

/**
 * Throws the caught Throwable unchanged, checked exceptions included, without wrapping it. It
 * never returns; the throw at the call site only satisfies the compiler's flow check.
 */
private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
  throw (T) throwable;
}

    public Object[] $quarkus$createArray() {
        return new Object[0] ;
    }
}
