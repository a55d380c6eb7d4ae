/*
 * Exposes app.crypto2.KeyProvider under the keys package name.
 */
package keys

typealias KeyProvider = app.crypto2.KeyProvider
