/*
 * Defines a closed set of API failure kinds as plain values: HttpException carries a status code,
 * and the three other cases hold no state and each offer a shared instance. Each case overrides
 * equals, hashCode and toString, so values compare by kind, and HttpException also compares by
 * code. Callers can therefore tell them apart with equals or instanceof.
 */
package jaja.co.uk.domain.api.exceptions;

/**
 * The class extends only Object, so its instances are not Throwables and cannot be thrown.
 */
public abstract class ApiException {

    public static final class HttpException extends ApiException {

        public final int httpCode;

        public HttpException(int httpCode) {
            super();
            this.httpCode = httpCode;
        }

        @Override
        public final String toString() {
            return "HttpException(httpCode=" + this.httpCode + ")";
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Two HttpExceptions are equal exactly when their codes match: new HttpException(404)
            // equals another 404 but not a 500.
            if (!(obj instanceof HttpException) || this.httpCode != ((HttpException) obj).httpCode) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Using the code itself as the hash keeps the hashes of equal objects equal.
            return this.httpCode;
        }
    }

    public static final class NoConnection extends ApiException {
        /**
         * The constructor is not private, so other instances can exist. Because equals tests
         * instanceof rather than identity, any NoConnection still equals this instance.
         */
        public static final NoConnection instance = new NoConnection();

        @Override
        public final String toString() {
            return "NoConnection";
        }

        @Override
        public final boolean equals(Object obj) {
            return this == obj || (obj instanceof NoConnection);
        }

        @Override
        public final int hashCode() {
            // The hash is a fixed constant shared by every instance, which keeps it consistent
            // with the type-only equals; Unauthorized and Unexpected follow the same rule.
            return -12780068;
        }
    }

    public static final class Unauthorized extends ApiException {
        public static final Unauthorized instance = new Unauthorized();

        @Override
        public final String toString() {
            return "Unauthorized";
        }

        @Override
        public final boolean equals(Object obj) {
            return this == obj || (obj instanceof Unauthorized);
        }

        @Override
        public final int hashCode() {
            return -30774447;
        }
    }

    public static final class Unexpected extends ApiException {
        public static final Unexpected instance = new Unexpected();

        @Override
        public final String toString() {
            return "Unexpected";
        }

        @Override
        public final boolean equals(Object obj) {
            return this == obj || (obj instanceof Unexpected);
        }

        @Override
        public final int hashCode() {
            return -378883602;
        }
    }
}
