package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class HibernateValidatorProcessor$build implements StartupTask {
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HibernateValidatorProcessor.build");
        // This step takes no parameters; the array is always empty.
        deploy_0(context, $quarkus$createArray());
    }
    /**
     * Reads the ShutdownContext already stored in the startup context, so that context must hold
     * it before this step runs.
     */
    public void deploy_0(StartupContext context, Object[] parameters) {
// No class of this project is validated; the listener (proxykey326) sets up the validator factory
// when ArcProcessor.generateResources creates the bean container.
context.putValue("proxykey326", new io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder().initializeValidatorFactory(new java.util.HashSet(), new java.util.HashSet(), false, false, (io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"), Config.LocalesBuildTimeConfig, Config.HibernateValidatorBuildTimeConfig));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0] ;
    }
}
