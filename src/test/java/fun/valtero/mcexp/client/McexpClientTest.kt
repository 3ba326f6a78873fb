/*
 * Runs the mod's client through the stub main, typing lines on standard input and checking the
 * lines printed back, with and without the cloth-config mod id loaded. Each run points the config
 * folder at a fresh temporary directory, swaps standard input and output, and passes its mod ids
 * as the loaded mods. The client singleton and its open screen persist from one test to the next.
 */
package `fun`.valtero.mcexp.client

import net.fabricmc.loader.api.FabricLoader
import net.minecraft.class_310
import net.minecraft.main
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.MethodOrderer
import org.junit.jupiter.api.Order
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestMethodOrder
import org.junit.jupiter.api.io.TempDir
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.nio.file.Path

@TestMethodOrder(MethodOrderer.OrderAnnotation::class)
class McexpClientTest {
    @TempDir
    lateinit var dir: Path

    private fun run(input: String, vararg mods: String): List<String> {
        FabricLoader.configDir = dir
        val out = ByteArrayOutputStream()
        val stdout = System.out
        System.setIn(input.byteInputStream())
        System.setOut(PrintStream(out))
        try { main(arrayOf(*mods)) } finally { System.setOut(stdout) }
        return out.toString().lines()
    }

    @Test
    @Order(1)
    fun withoutClothConfigTheCommandsWorkAndTheKeyOpensNothing() {
        assertEquals(listOf("false", "switched", "true", ""), run("=\n/demo status\n/demo toggle\n/demo status\n"))
        assertNull(McexpClient.config)
        assertNull(class_310.method_1551().field_1755)
    }

    @Test
    fun toggleFlipsTheDemoFlagAndTheConfigFollows() {
        assertEquals(listOf("false", "switched", "true", ""), run("/demo status\n/demo toggle\n/demo status\n", "cloth-config"))
        assertTrue(McexpClient.config!!.demo.enableDemo)
    }

    @Test
    fun worldtimeAnswersTheWorldsTime() {
        // The two blank lines press no key but each advance world time, so it reads 2 when the
        // command runs.
        assertEquals("2", run("\n\n/demo worldtime\n", "cloth-config")[0])
    }

    @Test
    fun equalsKeyOpensTheConfigScreenOverTheOpenScreen() {
        val client = class_310.method_1551()
        val open = client.field_1755
        assertEquals(2, run("=\n=\n", "cloth-config").count { it == "[demo]" })
        // Two presses stack two config screens, so the screen open beforehand is expected two
        // parents back.
        assertSame(open, client.field_1755!!.parent!!.parent)
    }

    @Test
    fun configIsReadFromItsFileWithDemoModeOff() {
        dir.resolve("mcexp.toml").toFile().writeText("[hud]\ndisableBossbar = true\n[demo]\nenableDemo = true\n")
        val screen = run("=\n", "cloth-config")
        assertTrue("disableBossbar = true" in screen && "enableDemo = false" in screen)
        assertFalse(McexpClient.isDemo)
    }
}
