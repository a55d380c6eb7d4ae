package config

import app.crypto2.KeyProvider

/**
 * The request-signing key of this build ([KeyProvider.HmacKey]'s values) and whether its
 * auto-update is running.
 */
class DefaultKeyProvider(private val key: KeyProvider.HmacKey = KeyProvider.HmacKey()) : KeyProvider {
    @Volatile
    var running = false
        private set

    override fun getKey(): KeyProvider.HmacKey = key

    override fun start() { running = true }

    override fun stop() { running = false }

    override fun reset() { running = false }

    override fun sync() {}

    override fun close() { running = false }

    override fun open() { running = true }

    override fun pause() { running = false }

    override fun resume() { running = true }
}
