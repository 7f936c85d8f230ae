/*
 * Tests LoadBitmapCoroutine against a local HttpServer. serve registers a handler for a path that
 * counts requests and checks the User-Agent header the fetcher sends, then answers with a given
 * status and body. One test decodes a real PNG; the other checks that a failing status ends in
 * null after the fetcher's retries.
 */
package app.push

import android.util.Log
import app.sync.LogSink
import com.sun.net.httpserver.HttpServer
import coroutines.CoroutineScopeHolder
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BitmapLoadingTest {
  /**
   * Port 0 lets the system pick a free port; url() reads the real one back from server.address.
   */
  private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply { start() }
  /**
   * INFO level, with a sink that drops every line.
   */
  private val logger = Logger(Log.INFO, LogSink { })
  private val fetcher = UrlFetcher(CoroutineScopeHolder(lazyOf(logger)), logger, "test-agent")

  @After
  fun stop() = server.stop(0)

  private fun serve(path: String, status: Int, body: ByteArray): AtomicInteger {
    val hits = AtomicInteger()
    server.createContext(path) { exchange ->
      hits.incrementAndGet()
      assertEquals("test-agent", exchange.requestHeaders.getFirst("User-Agent"))
      exchange.sendResponseHeaders(status, body.size.toLong())
      exchange.responseBody.use { it.write(body) }
    }
    return hits
  }

  private fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

  @Test
  fun imageGivesBitmap() {
    // A 4x3 RGB image encoded as PNG in memory; after decoding, the test checks the width of 4.
    val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", it) }
    serve("/icon.png", 200, png.toByteArray())
    val bitmap = runBlocking { LoadBitmapCoroutine(fetcher, url("/icon.png")).load() }
    assertNotNull(bitmap)
    assertEquals(4, bitmap!!.width)
  }

  @Test
  fun badStatusGivesNullAfterRetries() {
    val hits = serve("/missing.png", 404, "no".toByteArray())
    assertNull(runBlocking { LoadBitmapCoroutine(fetcher, url("/missing.png")).load() })
    // Each retry reaches the server, so the hit count equals fetcher.retryCount, and the 404 ends
    // in null rather than a throw.
    assertEquals(fetcher.retryCount, hits.get())
  }
}
