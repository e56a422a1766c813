/*
 * Runs the program as a user would, as a separate JVM started by TestSupport.launch. Launch
 * returns only after /q/health/live answers, trying up to 300 times 100 ms apart, so each test
 * starts against a listening server. The program's stdout and stderr are merged into a file under
 * the JUnit temp directory. Tests either probe HTTP endpoints or stop the process with
 * Process.destroy and read that file.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The program as a user runs it: {@code GeneratedMain} in a process of its own. */
class ProgramTest {
    /**
     * JUnit creates a fresh directory for each test, so log files from different tests never mix.
     */
    @TempDir
    Path dir;

    @Test
    void servesTheHealthApiAndUi() throws Exception {
        int port = TestSupport.freePort();
        Process process = TestSupport.launch(port, dir.resolve("out.log"));
        try {
            // Every listed path, including the group paths, must answer 200 with an UP status and
            // a JSON content type.
            for (String path : new String[] { "/q/health", "/q/health/live", "/q/health/ready", "/q/health/started",
                    "/q/health/well", "/q/health/group", "/q/health/group/anything" }) {
                HttpResponse<String> response = TestSupport.get(port, path);
                assertEquals(200, response.statusCode(), path);
                assertTrue(response.body().contains("\"status\": \"UP\""), path);
                assertEquals("application/json; charset=UTF-8", response.headers().firstValue("content-type").get());
            }
            // Readiness must list a check named Graceful Shutdown.
            assertTrue(TestSupport.get(port, "/q/health/ready").body().contains("\"name\": \"Graceful Shutdown\""));
            HttpResponse<String> page = TestSupport.get(port, "/health-ui/index.html");
            assertEquals(200, page.statusCode());
            assertTrue(page.headers().firstValue("content-type").get().startsWith("text/html"));
            assertTrue(page.body().contains("healthui.js"));
            // The UI page and its script must default to /q/health, not /health.
            assertTrue(page.body().contains("placeholder=\"/q/health\""));
            String script = TestSupport.get(port, "/health-ui/healthui.js").body();
            assertTrue(script.contains("url = \"/q/health\";") && !script.contains("url = \"/health\";"), script);
            // An unknown file under the UI path gives 404 rather than the index page.
            assertEquals(404, TestSupport.get(port, "/health-ui/missing.html").statusCode());
        } finally {
            // The finally block stops the child process even when an assertion fails, waiting up
            // to 30 seconds for it to exit.
            process.destroy();
            process.waitFor(30, TimeUnit.SECONDS);
        }
    }

    @Test
    void printsTheBannerOnlyWhenEnabledAndLogsAtTheConfiguredLevels() throws Exception {
        // A fragment of the banner text; the backslashes are doubled only for the Java string
        // literal.
        String banner = "--\\___\\_\\____/_/ |_/_/|_/_/|_|\\____/___/";
        // With default settings the output holds neither the banner nor any INFO line.
        String quiet = run(dir.resolve("quiet.log"));
        assertFalse(quiet.contains(banner), quiet);
        assertFalse(quiet.contains("INFO"), quiet);
        // Each setting becomes a -D system property of the child JVM.
        String loud = run(dir.resolve("loud.log"), "quarkus.banner.enabled=true", "quarkus.log.console.level=INFO");
        assertTrue(loud.contains(banner), loud);
        // The " stopped in " line appears because run ends the process with destroy.
        assertTrue(loud.contains("INFO  [io.quarkus] (") && loud.contains(" stopped in "), loud);
    }

    @Test
    void endsOnSigtermAfterTheShutdownListenersRan() throws Exception {
        // DEBUG is needed on the console and on the shutdown category, or the graceful-shutdown
        // message is filtered out.
        String output = run(dir.resolve("shutdown.log"), "quarkus.log.console.level=DEBUG",
                "quarkus.log.category.\"io.quarkus.runtime.shutdown\".level=DEBUG", "quarkus.shutdown.timeout=5s");
        assertTrue(output.contains("Attempting to gracefully shutdown."), output);
        assertFalse(output.contains("Exception"), output);
        // A tab followed by "at " starts each stack-frame line, so this rules out any printed
        // stack trace.
        assertFalse(output.contains("\tat "), output);
    }

    /** Starts the program, stops it with SIGTERM and gives what it printed. */
    private static String run(Path output, String... settings) throws Exception {
        // destroy is called as soon as launch returns, which is after liveness answered, so
        // shutdown runs on a fully started program.
        Process process = TestSupport.launch(TestSupport.freePort(), output, settings);
        process.destroy();
        // waitFor returns false on timeout; asserting it ensures the process has exited and the
        // file is complete before it is read.
        assertTrue(process.waitFor(30, TimeUnit.SECONDS));
        return Files.readString(output);
    }
}
