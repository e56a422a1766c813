/*
 * Runs the generated step that compares runtime configuration with build-time-fixed values, and
 * captures what it logs through the java.util.logging logger of ConfigRecorder. There are three
 * phases. With unchanged settings, nothing is logged. With a changed build-time property, exactly
 * one WARNING is logged. With the mismatch mode set to fail, the step throws
 * IllegalStateException. The finally block clears both properties so later tests in the same JVM
 * see the defaults.
 */
package io.quarkus.runtime.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.deployment.steps.ConfigGenerationBuildStep$checkForBuildTimeConfigChange1532146938;
import io.quarkus.runtime.StartupContext;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;

class BuildTimeConfigChangeTest {
    @Test
    void warnsOnAChangedBuildTimePropertyStaysSilentOtherwiseAndFailsWhenAskedTo() {
        // Records added by the handler for every message published on that logger.
        List<LogRecord> records = new CopyOnWriteArrayList<>();
        Logger logger = Logger.getLogger("io.quarkus.runtime.configuration.ConfigRecorder");
        logger.addHandler(new Handler() {
            public void publish(LogRecord record) {
                records.add(record);
            }

            public void flush() {
            }

            public void close() {
            }
        });

        // Baseline run: no property differs from its build-time value, so the list must stay
        // empty.
        check();
        assertEquals(List.of(), records);

        // The build fixed this property to 'true', as the failure message checked below shows, so
        // 'false' is a mismatch.
        System.setProperty("quarkus.arc.transform-unproxyable-classes", "false");
        try {
            check();
            assertEquals(1, records.size());
            // Comparing numeric severity lets any Level instance with WARNING's value pass.
            assertEquals(Level.WARNING.intValue(), records.get(0).getLevel().intValue());
            assertTrue(records.get(0).getMessage().contains("quarkus.arc.transform-unproxyable-classes is set to 'false'"));

            System.setProperty("quarkus.configuration.build-time-mismatch-at-runtime", "fail");
            // In fail mode the same mismatch throws instead of logging.
            IllegalStateException failure = assertThrows(IllegalStateException.class, BuildTimeConfigChangeTest::check);
            assertTrue(failure.getMessage().contains("but it is build time fixed to 'true'"));
        } finally {
            System.clearProperty("quarkus.arc.transform-unproxyable-classes");
            System.clearProperty("quarkus.configuration.build-time-mismatch-at-runtime");
        }
    }

    /** Runs the build-time-change step on the runtime config, as the program runs it. */
    private static void check() {
        // The runtime config is rebuilt first so the step reads the system properties set just
        // before each call.
        Config.createRunTimeConfig();
        new ConfigGenerationBuildStep$checkForBuildTimeConfigChange1532146938().deploy(new StartupContext());
    }
}
