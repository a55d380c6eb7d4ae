/*
 * Abstract AbstractHolder that implements RemoteService; DEFAULT_FLAGS is the constant 0.
 */
package app.model;

public abstract class RemoteStub extends AbstractHolder implements RemoteService {
    public static final int DEFAULT_FLAGS = 0;
}
