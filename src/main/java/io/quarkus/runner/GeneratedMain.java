package io.quarkus.runner;

import io.quarkus.runtime.Quarkus;

/** The program's main class: starts the application that {@link ApplicationImpl} makes. */
public class GeneratedMain {
    public static void main(String[] args) {
        // Passes args unchanged; Quarkus.run returns only once the application exits.
        Quarkus.run(args);
    }
}
