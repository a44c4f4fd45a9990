/*
 * Robolectric tests for the Android utility functions: copying assets out of the APK, toasts and
 * elapsed-time text, app information from the package manager, text-to-speech, media playback and
 * CPU checks. Each test calls a library function and then reads what a Robolectric shadow
 * recorded, such as the latest toast, the last spoken text or a MediaPlayer's state. GcAppInfo
 * holds global state. The asset test sets its context before copyAssetToFilesFolder, and the
 * app-info test edits the package info before initialize, so those steps must come first.
 */
package club.telsatec.utils

import android.app.Application
import android.content.ContextWrapper
import android.content.pm.ApplicationInfo
import android.media.MediaPlayer
import android.os.Looper
import android.speech.tts.TextToSpeech
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSystem
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UtilsAndroidTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * The Robolectric application context, whose assets include the library's compose resources,
     * so the asset path below can be opened.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val asset = "composeResources/club.telsatec.composeutils/drawable/telsatec_icon.png"

    @Test
    fun assetsAreInstalledIntoAFolderAndTheFilesFolder() {
        // Reference bytes read straight from the assets, compared with each installed copy below.
        val bytes = app.assets.open(asset).use { it.readBytes() }
        gcInstallAssetFile(app, tmp.root.absolutePath, asset)
        val installed = File(tmp.root, asset)
        assertTrue(bytes.contentEquals(installed.readBytes()))
        // Replacing the installed file's content tests the overwrite rule. A second install
        // without overwrite must leave the existing file as it is, and overwrite = true must bring
        // the asset bytes back.
        installed.writeText("kept")
        gcInstallAssetFile(app, tmp.root.absolutePath, asset)
        assertEquals("kept", installed.readText())
        gcInstallAssetFile(app, tmp.root.absolutePath, asset, overwrite = true)
        assertTrue(bytes.contentEquals(installed.readBytes()))
        // copyAssetToFilesFolder takes its context from GcAppInfo, so the context is set before
        // the call. The copy lands at the same relative path under filesDir.
        GcAppInfo.application_Context = app
        copyAssetToFilesFolder(asset)
        assertTrue(bytes.contentEquals(File(app.filesDir, asset).readBytes()))
    }

    @Test
    fun toastAndElapsedTime() {
        gcToast(app, "saved")
        assertEquals("saved", ShadowToast.getTextOfLatestToast())
        // A timestamp 5 × 60 000 ms before the shadowed current time is expected to read as "5
        // minutes ago".
        assertEquals("5 minutes ago", gcDisplayableTime(ShadowSystem.currentTimeMillis() - 5 * 60_000))
    }

    @Test
    fun appInfoComesFromTheRunningApp() {
        // The package info is edited through the shadow before GcAppInfo.initialize, so that
        // initialize sees version 2.5 and code 25.
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        info.versionName = "2.5"
        @Suppress("DEPRECATION")
        info.versionCode = 25
        // Marking the app debuggable is what makes releaseVersion come out false below.
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        GcAppInfo.initialize(app)
        assertEquals("2.5" to 25L, GcAppInfo.versionName to GcAppInfo.versionCode)
        assertEquals(app.filesDir, GcAppInfo.filesDir)
        assertEquals(app.applicationInfo.dataDir, GcAppInfo.appPackageFolder)
        assertFalse(GcAppInfo.releaseVersion)
        assertEquals(app.filesDir.absolutePath, gcGetAppFilesFolder(app))
        assertFalse(isRunningOnChromebook(app))
        // Chromebook detection follows this system feature: false before it is declared, true
        // after.
        shadowOf(app.packageManager).setSystemFeature("org.chromium.arc.device_management", true)
        assertTrue(isRunningOnChromebook(app))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).get()
        // The activity is wrapped in two ContextWrappers, so the lookup must unwrap base contexts
        // until it reaches the ComponentActivity. A plain Application yields null.
        assertEquals(activity, extractComponentAcivityFromContext(ContextWrapper(ContextWrapper(activity))))
        assertEquals(null, extractComponentAcivityFromContext(app))
    }

    @Test
    fun speechGoesToTextToSpeech() {
        // Setup must run first, so that gCtextToSpeechHandler returns the engine that gCSpeak and
        // gCStopSpeech then use.
        gCsetupTextToSpeech(app)
        val tts = gCtextToSpeechHandler(app) as TextToSpeech
        gCSpeak("bonjour")
        assertEquals("bonjour", shadowOf(tts).lastSpokenText)
        gCStopSpeech()
        assertTrue(shadowOf(tts).isStopped)
    }

    @Test
    fun mediaPlayerPlaysAndStopsAFile() {
        // Sixteen zero bytes give the player a real path. The shadow's media info for that path
        // (1000 ms duration, no preparation delay) lets prepare succeed.
        val file = File(tmp.root, "beep.ogg").apply { writeBytes(ByteArray(16)) }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(1000, 0))
        val players = mutableListOf<MediaPlayer>()
        // Every MediaPlayer the library creates is collected, so its shadow state can be
        // inspected.
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        val gcPlayer = GcMediaPlayer(file)
        gcPlayer.play()
        // Idling the main looper lets posted playback work run before the state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.single()).state)
        gcPlayer.stop()
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.single()).state)
        // A playback error releases the player; a stop() there, as on a device, would throw.
        gcPlayer.play()
        shadowOf(Looper.getMainLooper()).idle()
        // With ASSERT, the shadow throws on any call that is invalid in the player's current
        // state, so a stop on the released player would fail the test.
        shadowOf(players.last()).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT)
        shadowOf(players.last()).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.last()).state)
        // playMidFile returns the player it started, and that player must report that it is
        // playing.
        val midi = app.playMidFile(file.path) as MediaPlayer
        assertTrue(midi.isPlaying)
    }

    @Test
    fun cpuTraitsMatchTheMachine() {
        val arch = System.getProperty("os.arch")
        // The expected answers come from the JVM's os.arch. For example, "amd64" is 64-bit and not
        // ARM, while "aarch64" is both.
        assertEquals(arch in listOf("amd64", "x86_64", "aarch64"), gCIs64Bits())
        assertEquals(arch in listOf("aarch64", "arm"), gCIsArm())
    }
}
