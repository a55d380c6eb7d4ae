/*
 * Models the splash screen's state as four singleton subclasses, Success, Failure, Idle and
 * Loading, so callers test a state by its type or by its INSTANCE.
 */
package jaja.co.uk.presentation.screens.splash;

public abstract class SplashState {

    public static final class Success extends SplashState {
        /**
         * The subclasses carry no fields, so one shared instance per state is enough.
         */
        public static final Success INSTANCE = new Success();
    }

    public static final class Failure extends SplashState {
        public static final Failure INSTANCE = new Failure();
    }

    public static final class Idle extends SplashState {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Loading extends SplashState {
        public static final Loading INSTANCE = new Loading();
    }

}
