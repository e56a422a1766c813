package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class LoggingResourceProcessor$setupLoggingRuntimeInit implements StartupTask {
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        deploy_0(context, $quarkus$createArray());
    }
    public void deploy_0(StartupContext context, Object[] parameters) {
// Sets up the log handlers from the log config roots; the banner supplier is the one that
// BannerProcessor.recordBanner put under proxykey57. The result is the shutdown listener proxykey68.
io.quarkus.runtime.logging.LoggingSetupRecorder recorder = new io.quarkus.runtime.logging.LoggingSetupRecorder(new io.quarkus.runtime.RuntimeValue(Config.ConsoleRuntimeConfig));
// Reads proxykey57, so BannerProcessor$recordBanner must stay ahead of this step in doStart. The
// launch mode is fixed to NORMAL.
context.putValue("proxykey68", recorder.initializeLogging(Config.LogConfig, Config.LogBuildTimeConfig, io.quarkus.runtime.logging.DiscoveredLogComponents.ofEmpty(), new java.util.HashMap(), false, null, new java.util.ArrayList(), new java.util.ArrayList(), new java.util.ArrayList(), new java.util.ArrayList(), (io.quarkus.runtime.RuntimeValue)context.getValue("proxykey57"), io.quarkus.runtime.LaunchMode.valueOf("NORMAL"), true));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0] ;
    }
}
