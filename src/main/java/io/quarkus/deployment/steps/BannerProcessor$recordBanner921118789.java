/*
 * Startup task that wraps the banner runtime configuration in a RuntimeValue, hands BannerRecorder
 * the fixed four-line banner text, and stores the resulting banner supplier under proxykey57.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class BannerProcessor$recordBanner921118789 implements StartupTask {
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("BannerProcessor.recordBanner");
        deploy_0(context, $quarkus$createArray());
    }
    public void deploy_0(StartupContext context, Object[] parameters) {
// The banner literal is joined from four lines, each ending in a newline. Its backslashes are
// escaped, so any edit must keep them doubled.
context.putValue("proxykey57", new io.quarkus.runtime.BannerRecorder(new io.quarkus.runtime.RuntimeValue(Config.BannerRuntimeConfig)).provideBannerSupplier("__  ____  __  _____   ___  __ ____  ______ \n" +
" --/ __ \\/ / / / _ | / _ \\/ //_/ / / / __/ \n" +
" -/ /_/ / /_/ / __ |/ , _/ ,< / /_/ /\\ \\   \n" +
"--\\___\\_\\____/_/ |_/_/|_/_/|_|\\____/___/   \n"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0] ;
    }
}
