/*
 * Exercises the desktop utility functions through their visible effects: files in a temporary
 * folder, the JVM's default zone and locale, a log written by the speech program, and the threads
 * coroutines run on. Tests that change JVM-wide settings (time zone, locale, `os.name`,
 * `user.home`) restore them in `finally` blocks, because those settings are shared with every
 * other test.
 */
package club.telsatec.utils

import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File
import java.util.Locale
import java.util.TimeZone
import javax.swing.SwingUtilities

class UtilsTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun filesAreReadAndAssetsCopiedIntoTheFilesFolder() {
        // The read and copy helpers resolve names against this folder, so it must be set before
        // any of them is called.
        GcAppInfo.filesDir = tmp.root
        File(tmp.root, "a.txt").writeText("text a")
        assertEquals("text a", readTextFileInFilesFolder("a.txt"))
        // A file that does not exist reads as an empty string, not an exception.
        assertEquals("", readTextFileInFilesFolder("none.txt"))
        copyAssetToFilesFolder("hello-asset.txt")
        assertEquals("an asset on the class path\n", readTextFileInFilesFolder("hello-asset.txt"))
        File(tmp.root, "hello-asset.txt").writeText("edited")
        // Without `overwrite`, an existing file is left as edited. With `overwrite = true` the
        // class-path copy replaces it.
        copyAssetToFilesFolder("hello-asset.txt")
        assertEquals("edited", readTextFileInFilesFolder("hello-asset.txt"))
        copyAssetToFilesFolder("hello-asset.txt", overwrite = true)
        assertEquals("an asset on the class path\n", readTextFileInFilesFolder("hello-asset.txt"))
    }

    @Test
    fun assetsAreInstalledIntoTheGivenFolders() {
        val icon = "composeResources/club.telsatec.composeutils/drawable/telsatec_icon.png"
        val folder = tmp.newFolder().path
        gcInstallAssetFile(Any(), tmp.root.path, "hello-asset.txt")
        gcInstallAssetFile(Any(), folder, icon)
        assertEquals("an asset on the class path\n", File(tmp.root, "hello-asset.txt").readText())
        // The installed icon must match its source file byte for byte; the path is relative to the
        // test's working directory.
        assertTrue(File("../002_club/src/main/resources/$icon").readBytes().contentEquals(File(folder, icon).readBytes()))
        gcInstallAssetFile(Any(), folder, "none.txt")
        // A missing asset adds nothing, so the folder still holds only the tree made for the icon.
        assertEquals(listOf("composeResources"), File(folder).list()!!.toList())
        val context = Any()
        // On the desktop the helper hands back the very object it was given.
        assertTrue(extractComponentAcivityFromContext(context) === context)
    }

    @Test
    fun timesAreFormattedAndShiftedInTheDefaultZone() {
        val zone = TimeZone.getDefault()
        val locale = Locale.getDefault()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"))
            Locale.setDefault(Locale.US)
            // In GMT+2, epoch zero is shown two hours later, in the format the assertion spells
            // out.
            assertEquals("Jan 01,1970 02:00", gcDisplayableTime(0))
            val noon = 1_700_000_000_000L
            // Converting local time to UTC subtracts the two-hour offset, which is 7,200,000 ms.
            assertEquals(noon - 2 * 3_600_000, gcLocalToUTC(noon))
        } finally {
            TimeZone.setDefault(zone)
            Locale.setDefault(locale)
        }
    }

    @Test
    fun stringAndColourHelpers() {
        // The empty string counts as letters only.
        assertEquals(listOf(true, false, true), listOf("abcXYZ".isLettersOnly(), "ab1".isLettersOnly(), "".isLettersOnly()))
        // A dot or a minus sign makes a string fail the digits-only check.
        assertEquals(listOf(true, false, false), listOf("0123".isNumbersOnly(), "1.5".isNumbersOnly(), "-1".isNumbersOnly()))
        assertEquals("aGVsbG8=", "hello".toBase64())
        // The round trip must keep non-ASCII characters intact.
        assertEquals("héllo wörld", "héllo wörld".toBase64().fromBase64())
        assertEquals("first", "first second third".firstWord())
        assertEquals(0xFFFF0000.toInt(), Color.Red.toInt())
    }

    @Test
    fun speakHandsTheTextToTheSpeechProgram() {
        // `SPEECH_LOG` names the file the speech program writes the text it was handed into.
        // Deleting it first makes any content appear only from this call.
        val log = File(System.getenv("SPEECH_LOG"))
        log.delete()
        gCSpeak("hello from composeutils")
        val deadline = System.currentTimeMillis() + 10_000
        // The poll checks every 20 ms for up to 10 s, since speaking runs outside this thread.
        while (!(log.exists() && log.readText().contains("hello from composeutils")) && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals("hello from composeutils\n", log.readText())
        // On macOS a stopped text is not spoken again with the next voice.
        log.delete()
        val (os, locale) = System.getProperty("os.name") to Locale.getDefault()
        try {
            System.setProperty("os.name", "Mac OS X")
            Locale.setDefault(Locale.GERMAN)
            gCSpeak("guten Tag")
            // This wait shares the first deadline, extended by another 10 s.
            while (!(log.exists() && log.readText().isNotEmpty()) && System.currentTimeMillis() < deadline + 10_000) Thread.sleep(20)
        } finally {
            System.setProperty("os.name", os)
            Locale.setDefault(locale)
        }
        gCStopSpeech()
        Thread.sleep(500)
        gCStopSpeech()
        // With a Mac `os.name` and a German locale, the text goes out preceded by `-v Anna`. After
        // both stops the log must still hold only that one line.
        assertEquals("-v Anna guten Tag\n", log.readText())
    }

    @Test
    fun cpuTraitsMatchTheMachine() {
        val arch = System.getProperty("os.arch")
        assertEquals(arch in listOf("amd64", "x86_64", "aarch64"), gCIs64Bits())
        assertEquals(arch in listOf("aarch64", "arm"), gCIsArm())
    }

    @Test
    fun coroutinesRunOffTheCallerAndOnTheMainThread() = runBlocking {
        val io = CompletableDeferred<Thread>()
        val main = CompletableDeferred<Boolean>()
        // A throwing body must not fail the test or stop the next coroutine from running.
        ioCoroutine { throw IllegalStateException("swallowed") }
        ioCoroutine { io.complete(Thread.currentThread()) }
        mainCoroutine { main.complete(SwingUtilities.isEventDispatchThread()) }
        // The timeout bounds both waits, so a coroutine that never runs fails the test instead of
        // hanging it.
        withTimeout(5_000) {
            assertNotEquals(Thread.currentThread(), io.await())
            // `mainCoroutine` must run its body on the Swing event dispatch thread.
            assertTrue(main.await())
        }
    }

    @Test
    fun appDataDirIsMadeUnderTheUserHome() {
        val home = System.getProperty("user.home")
        try {
            System.setProperty("user.home", tmp.root.absolutePath)
            val dir = getAppDataDir("composeutils-test")
            // The environment cannot be changed from the test, so the expected folder follows
            // whichever branch `XDG_DATA_HOME` selects.
            val xdg = System.getenv("XDG_DATA_HOME")
            val expected = if (xdg.isNullOrEmpty()) File(tmp.root, ".local/share/composeutils-test") else File(xdg, "composeutils-test")
            assertEquals(expected, dir)
            // Besides returning the path, the call must create the folder.
            assertTrue(dir.isDirectory)
        } finally {
            System.setProperty("user.home", home)
        }
    }
}
