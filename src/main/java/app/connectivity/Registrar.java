/*
 * Single-method contract for an object that performs a registration step.
 */
package app.connectivity;

public interface Registrar {
    void register();
}
