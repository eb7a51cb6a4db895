package testsupport

import android.app.Application
import android.content.ContentUris
import android.content.ContentValues
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import contactsstub.ContactsStubProvider
import contentserver.ContentServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The hosts the app talks to on a phone, here: the content server and the contacts provider. */
object Hosts {
    private var registeredFor: Application? = null
    private var contacts: ContactsStubProvider? = null

    /** Starts the content server (once per JVM) and registers the contacts stand-in for this test's application. */
    @JvmStatic
    fun start() {
        ContentServer.ensureStarted()
        val app = RuntimeEnvironment.getApplication()
        if (registeredFor !== app) {
            contacts?.shutdown() // the previous test's rows
            contacts = Robolectric.setupContentProvider(ContactsStubProvider::class.java, ContactsContract.AUTHORITY)
            registeredFor = app
        }
    }

    /** Adds a contact with one phone number through the provider and returns its contact id. */
    @JvmStatic
    @JvmOverloads
    fun addContact(name: String, number: String, photoUri: String? = null): Long {
        start()
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        val contact = resolver.insert(ContactsContract.Contacts.CONTENT_URI, ContentValues().apply {
            put(ContactsContract.Contacts.DISPLAY_NAME, name)
            put(ContactsContract.Contacts.PHOTO_URI, photoUri)
        })!!
        val id = ContentUris.parseId(contact)
        resolver.insert(Phone.CONTENT_URI, ContentValues().apply {
            put(Phone.CONTACT_ID, id)
            put(Phone.NUMBER, number)
            put(Phone.TYPE, Phone.TYPE_MOBILE)
        })
        return id
    }
}
