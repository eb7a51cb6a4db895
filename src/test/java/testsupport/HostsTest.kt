package testsupport

import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.PhoneLookup
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.FileNotFoundException
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class HostsTest {
    private lateinit var base: String

    @Before
    fun setUp() {
        Hosts.start()
        base = System.getProperty("content.server.url")!!
    }

    @Test
    fun serverFiltersByFieldsThenPagesAndNamesItsOwnMedia() {
        val page = JsonParser.parseString(URL("${base}hosts/sample?category=nature&projectId=9&_p=1&_l=2").readText()).asJsonArray
        // nature items 1, 3, 4 and the item without a category; page 1 of size 2
        assertEquals(2, page.size())
        assertEquals("${base}media/hosts/4.png", page[0].asJsonObject["url"].asString)
        assertEquals("no category", page[1].asJsonObject["title"].asString)
        assertEquals(5, JsonParser.parseString(URL("${base}hosts/sample?_p=1").readText()).asJsonArray.size())
        try {
            URL("${base}hosts/missing").readText()
            throw AssertionError("served a missing file")
        } catch (expected: FileNotFoundException) {
        }
    }

    @Test
    fun contactsAnswerPhoneLookupAndThePhoneList() {
        Hosts.addContact("Zed", "0412 345 678")
        val ann = Hosts.addContact("Ann", "+1 650-555-0100")
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        resolver.query(Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode("(650) 555-0100")),
            arrayOf(PhoneLookup.DISPLAY_NAME, PhoneLookup._ID), null, null, null)!!.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("Ann", it.getString(0))
            assertEquals(ann, it.getLong(1))
        }
        resolver.query(Phone.CONTENT_URI, arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER),
            "${Phone.HAS_PHONE_NUMBER}>0 AND LENGTH(${Phone.NUMBER})>0", null, "${Phone.DISPLAY_NAME} ASC")!!.use {
            it.moveToFirst()
            assertEquals("Ann" to "+1 650-555-0100", it.getString(0) to it.getString(1))
            assertEquals(2, it.count)
        }
    }
}
