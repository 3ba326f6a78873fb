// Stand-in for Cloth Config's AutoConfig: configs loaded through their serializer, and a plain config screen.
package me.shedaniel.autoconfig

import com.moandjiezana.toml.TomlWriter
import me.shedaniel.autoconfig.annotation.Config
import me.shedaniel.autoconfig.serializer.Toml4jConfigSerializer
import net.minecraft.class_437
import java.util.function.Supplier

interface ConfigData

class ConfigHolder<T>(private val config: T) {
    fun getConfig() = config
}

object AutoConfig {
    private val configs = HashMap<Class<*>, Any?>()

    @Suppress("UNCHECKED_CAST")
    fun <T> register(configClass: Class<T & Any>, factory: (Config, Class<T>) -> Toml4jConfigSerializer<T>) {
        // Registering a class again silently replaces its config here, whereas Cloth Config's
        // AutoConfig throws on a second registration.
        configs[configClass] = factory(configClass.getAnnotation(Config::class.java), configClass as Class<T>).deserialize()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getConfigHolder(configClass: Class<T>) = ConfigHolder(configs[configClass] as T)

    fun getConfigScreen(configClass: Class<*>, parent: class_437?) =
        Supplier { class_437(parent, TomlWriter().write(configs[configClass])) }
}
