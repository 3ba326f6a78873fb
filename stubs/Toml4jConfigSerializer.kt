// Stand-in for Cloth Config's TOML serializer, reading with toml4j.
package me.shedaniel.autoconfig.serializer

import com.moandjiezana.toml.Toml
import me.shedaniel.autoconfig.annotation.Config
import net.fabricmc.loader.api.FabricLoader

class Toml4jConfigSerializer<T>(private val definition: Config, private val configClass: Class<T>) {
    fun deserialize(): T {
        val file = FabricLoader.getInstance().configDir.resolve(definition.name + ".toml").toFile()
        // Read errors escape unwrapped here; Cloth Config wraps them in a SerializationException.
        return if (file.exists()) Toml().read(file).to(configClass) else configClass.getDeclaredConstructor().newInstance()
    }
}
