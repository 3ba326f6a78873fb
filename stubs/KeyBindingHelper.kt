// Stand-in for Fabric API's key binding registry.
package net.fabricmc.fabric.api.client.keybinding.v1

import net.minecraft.class_304

object KeyBindingHelper {
    val bindings = ArrayList<class_304>()
    fun registerKeyBinding(binding: class_304) = binding.also { bindings += it }
}
