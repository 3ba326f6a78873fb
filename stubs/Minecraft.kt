// Stand-in for Minecraft's client classes, and a client that plays Fabric's and Minecraft's part.
package net.minecraft

import com.mojang.brigadier.CommandDispatcher
import `fun`.valtero.mcexp.client.McexpClient
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper
import net.fabricmc.loader.api.FabricLoader

// Text
class class_2561(val string: String) {
    companion object { fun method_43470(s: String) = class_2561(s) }
}

// MinecraftClient
class class_310 {
    var field_1687: class_638? = null
    var field_1755: class_437? = null
    /**
     * Setting a screen here only stores it, while Minecraft's setScreen also closes the old screen
     * and initializes the new one.
     */
    fun method_29970(screen: class_437?) { field_1755 = screen }
    companion object {
        private val client = class_310()
        fun method_1551() = client
    }
}

// ClientWorld
class class_638 {
    var time = 0L
    fun method_8510() = time
}

// Screen
class class_437(val parent: class_437?, val text: String)

// CommandRegistryAccess
class class_7157

// InputUtil
class class_3675 { enum class class_307 { field_1668 } }

// KeyBinding
class class_304(name: String, type: class_3675.class_307, val code: Int, category: String) {
    var presses = 0
    fun method_1436() = (presses > 0).also { if (it) presses-- }
}

fun main(args: Array<String>) {
    FabricLoader.mods = args.toSet()
    McexpClient.onInitializeClient()
    val dispatcher = CommandDispatcher<FabricClientCommandSource?>()
    ClientCommandRegistrationCallback.EVENT.listeners.forEach { it.register(dispatcher, class_7157()) }
    val client = class_310.method_1551()
    val world = class_638().also { client.field_1687 = it }
    val source = FabricClientCommandSource { println(it.string) }
    System.`in`.bufferedReader().forEachLine { line ->
        if (line.startsWith("/")) {
            try { dispatcher.execute(line.drop(1), source) } catch (e: Exception) { println(e.message) }
        } else KeyBindingHelper.bindings.filter { it.code == line.firstOrNull()?.code }.forEach { it.presses++ }
        val screen = client.field_1755
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach { it.onEndTick(client) }
        if (client.field_1755 !== screen) println(client.field_1755?.text)
        world.time++
    }
}
