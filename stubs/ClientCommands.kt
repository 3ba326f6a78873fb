// Stand-in for Fabric API's client commands, and its events.
package net.fabricmc.fabric.api.client.command.v2

import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.LiteralArgumentBuilder
import net.minecraft.class_2561
import net.minecraft.class_7157

/**
 * Unlike Fabric's Event, this keeps listeners in a public list and has no invoker.
 */
class Event<T> {
    val listeners = ArrayList<T>()
    fun register(listener: T) { listeners += listener }
}

fun interface ClientCommandRegistrationCallback {
    fun register(dispatcher: CommandDispatcher<FabricClientCommandSource?>, registryAccess: class_7157?)
    companion object { val EVENT = Event<ClientCommandRegistrationCallback>() }
}

fun interface FabricClientCommandSource {
    fun sendFeedback(message: class_2561)
}

object ClientCommandManager {
    fun literal(name: String) = LiteralArgumentBuilder<FabricClientCommandSource>(name)
}
