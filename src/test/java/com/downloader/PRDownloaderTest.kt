/*
 * Runs PRDownloader against a local HTTP server and checks the written file and the callbacks.
 * setUp starts a server on a free loopback port with a 20000-byte route and a 404 route, then
 * initialises the downloader; tearDown stops the server. run starts one download and pumps the
 * main looper until both the start event and the end event are recorded.
 */
package com.downloader

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class PRDownloaderTest {
    /**
     * Byte i is i mod 251, so byte 300 is 49; the pattern does not repeat every 256 bytes, so a
     * misplaced chunk fails the array compare.
     */
    private val body = ByteArray(20000) { (it % 251).toByte() }
    private lateinit var server: HttpServer
    private lateinit var base: String
    private val dir: File get() = ApplicationProvider.getApplicationContext<android.content.Context>().filesDir

    @Before
    fun setUp() {
        // Port 0 asks the system for a free port; base reads the chosen port back.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/file.bin") { ex -> ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) } }
        // A length of -1 sends the 404 with no body.
        server.createContext("/missing") { ex -> ex.sendResponseHeaders(404, -1); ex.close() }
        server.start()
        base = "http://127.0.0.1:${server.address.port}"
        PRDownloader.initialize(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() = server.stop(0)

    private fun run(url: String, name: String): List<String> {
        val events = mutableListOf<String>()
        PRDownloader.download(url, dir.absolutePath, name).build()
            .setOnStartOrResumeListener { events += "start" }
            .start(object : OnDownloadListener {
                // Records whether completion arrived on the main looper, as "done:true" or
                // "done:false".
                override fun onDownloadComplete() { events += "done:" + (Looper.myLooper() == Looper.getMainLooper()) }
                override fun onError(error: Error?) { events += "error:$error" }
            })
        // Up to 200 rounds of 25 ms, about 5 s. It stops as soon as two events have arrived;
        // otherwise the list returns short and the assertions fail.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (events.size == 2) break
            Thread.sleep(25)
        }
        return events
    }

    @Test
    fun downloadsTheBodyToTheFileAndCallsBackOnTheMainThread() {
        // The name includes a subdirectory, so the download must create sub/ before writing the
        // file.
        assertEquals(listOf("start", "done:true"), run("$base/file.bin", "sub/out.bin"))
        assertArrayEquals(body, File(dir, "sub/out.bin").readBytes())
    }

    @Test
    fun serverErrorReportsAnErrorAndWritesNoFile() {
        val events = run("$base/missing", "missing.bin")
        // The actual event is passed as the assertion message, so a failure shows what was
        // reported instead.
        assertTrue(events[1], events[1].startsWith("error:server error 404"))
        assertFalse(File(dir, "missing.bin").exists())
    }
}
