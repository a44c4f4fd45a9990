package club.telsatec.utils

import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * A single worker coroutine drains the queue, so utterances play one at a time in the order they
 * were sent.
 */
object DesktopSpeechEngine {
    /**
     * With unlimited capacity, trySend never fails for lack of room, so speak never blocks and
     * never drops non-blank text.
     */
    private val speechQueue = Channel<String>(Channel.UNLIMITED)
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Holds the running speech process so stop() can kill it. It is reset to null after each
     * utterance, and by stop(). Volatile, as stop() runs on another thread than the worker.
     */
    @Volatile
    private var activeProcess: Process? = null

    private val macVoicePreferences = mapOf(
        "pt" to listOf("Luciana", "Joana"),
        "es" to listOf("Mónica", "Paulina"),
        "fr" to listOf("Amélie", "Thomas"),
        "de" to listOf("Anna"),
        "it" to listOf("Alice"),
        "en" to listOf("Samantha")
    )

    init {
        scope.launch {
            for (text in speechQueue) {
                if (text.isNotBlank()) {
                    speakSynchronous(text)
                }
            }
        }
    }

    fun speak(text: String) {
        if (text.isNotBlank()) {
            speechQueue.trySend(text)
        }
    }

    fun stop() {
        // Pending texts are discarded first, so the worker cannot start the next one after the
        // current process is killed.
        while (speechQueue.tryReceive().isSuccess) {
        }
        try {
            // The handle is cleared before the kill, so the worker can tell a stop from a failure.
            activeProcess.also { activeProcess = null }?.destroyForcibly()
        } catch (e: Exception) {
        } finally {
            activeProcess = null
        }
    }

    private fun speakSynchronous(text: String) {
        val os = System.getProperty("os.name").lowercase()
        val lang = Locale.getDefault().language.lowercase()

        try {
            when {
                os.contains("mac") -> speakMac(text, lang)
                os.contains("win") -> speakWindows(text, lang)
                else -> speakLinux(text)
            }
        } catch (e: Exception) {
            System.err.println("DesktopSpeechEngine: error synthesizing speech: ${e.message}")
        } finally {
            // Clears the handle after every utterance, even a failed one, so stop() only targets a
            // process still in use.
            activeProcess = null
        }
    }

    private fun speakMac(text: String, lang: String) {
        val preferredVoices = macVoicePreferences[lang]
        if (!preferredVoices.isNullOrEmpty()) {
            // Voices are tried in order. A non-zero exit from say moves on to the next voice, and
            // after the last one to the system default voice, unless stop() ended it.
            for (voice in preferredVoices) {
                try {
                    val pb = ProcessBuilder("say", "-v", voice, text)
                    val proc = pb.start()
                    activeProcess = proc
                    if (proc.waitFor() == 0 || activeProcess !== proc) {
                        return
                    }
                } catch (e: Exception) {
                }
            }
        }

        try {
            val pb = ProcessBuilder("say", text)
            val proc = pb.start()
            activeProcess = proc
            proc.waitFor()
        } catch (e: Exception) {
            System.err.println("DesktopSpeechEngine: macOS 'say' failed: ${e.message}")
        }
    }

    private fun speakWindows(text: String, lang: String) {
        // PowerShell also ends single-quoted strings on typographic single quotes, so double those too
        val escapedText = text.replace("'", "''")
            .replace("\u2018", "\u2018\u2018").replace("\u2019", "\u2019\u2019")
            .replace("\u201A", "\u201A\u201A").replace("\u201B", "\u201B\u201B")
            .replace("\"", "`\"")
        // If no installed voice matches the locale's two-letter language, the synthesizer keeps
        // its default voice.
        val command = """
            Add-Type -AssemblyName System.Speech;
            ${'$'}synth = New-Object System.Speech.Synthesis.SpeechSynthesizer;
            ${'$'}voice = ${'$'}synth.GetInstalledVoices() | Where-Object { ${'$'}_.VoiceInfo.Culture.TwoLetterISOLanguageName -eq '$lang' } | Select-Object -First 1;
            if (${'$'}voice) { ${'$'}synth.SelectVoice(${'$'}voice.VoiceInfo.Name) };
            ${'$'}synth.Speak('$escapedText')
        """.trimIndent()

        val pb = ProcessBuilder("powershell", "-NoProfile", "-NonInteractive", "-Command", command)
        pb.redirectErrorStream(true)
        val proc = pb.start()
        activeProcess = proc
        proc.waitFor()
    }

    private fun speakLinux(text: String) {
        try {
            // Any failure here, including spd-say being absent, is silently ignored.
            val pb = ProcessBuilder("spd-say", text)
            val proc = pb.start()
            activeProcess = proc
            proc.waitFor()
        } catch (e: Exception) {
        }
    }
}
