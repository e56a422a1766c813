package io.quarkus.runner;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Starts the program in this JVM or in a process of its own, and talks to its HTTP server. */
final class TestSupport {
    static final String PG_URL = "jdbc:postgresql://127.0.0.1:5432/postgres";
    /**
     * Shared by all tests; a 5s connect timeout keeps a dead port from blocking a test.
     */
    static final HttpClient HTTP = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(5)).build();

    private TestSupport() {
    }

    /**
     * Port 0 lets the OS pick. The socket closes before returning so the program can bind the
     * port.
     */
    static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Starts the application in this JVM with the given settings, as {@code Quarkus.run} starts it. */
    static ApplicationImpl start(Map<String, String> settings, String... args) {
        // Properties stay set for the rest of the JVM and affect anything started later in it.
        settings.forEach(System::setProperty);
        System.setProperty("quarkus.google.cloud.project-id", "demo-project");
        ApplicationImpl application = new ApplicationImpl();
        application.start(args);
        return application;
    }

    /** Runs {@code GeneratedMain} in a JVM of its own with the given settings; waits until it listens on the port. */
    static Process launch(int port, Path output, String... settings) throws Exception {
        // Same java binary and classpath as this test JVM.
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "-Dquarkus.http.port=" + port,
                "-Dquarkus.google.cloud.project-id=demo-project"));
        for (String setting : settings) {
            // Each setting is "key=value" and becomes a system property of the child.
            command.add("-D" + setting);
        }
        command.add(GeneratedMain.class.getName());
        // stderr is merged into the log, so failures and stack traces land in the same file.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(output.toFile()).start();
        // Up to 300 tries, 100 ms apart, about 30s in all. The loop stops early if the process
        // exits.
        for (int i = 0; i < 300 && process.isAlive(); i++) {
            try {
                get(port, "/q/health/live");
                return process;
            } catch (IOException notYet) {
                Thread.sleep(100);
            }
        }
        // The log is put in the exception so the cause of a failed start is visible.
        process.destroyForcibly();
        throw new IllegalStateException("The program did not start: " + Files.readString(output));
    }

    static HttpResponse<String> get(int port, String path) throws IOException, InterruptedException {
        return HTTP.send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + path)).build(),
                HttpResponse.BodyHandlers.ofString());
    }
}
