// Stand-in for Brigadier: literal commands only.
package com.mojang.brigadier

class LiteralArgumentBuilder<S>(val name: String) {
    val children = HashMap<String, LiteralArgumentBuilder<S>>()
    var command: ((CommandContext<S>) -> Int)? = null
    fun then(child: LiteralArgumentBuilder<S>) = apply { children[child.name] = child }
    fun executes(command: (CommandContext<S>) -> Int) = apply { this.command = command }
}

class CommandContext<S>(val source: S)

class CommandDispatcher<S> {
    private val root = LiteralArgumentBuilder<S & Any>("")
    fun register(command: LiteralArgumentBuilder<S & Any>) = root.then(command)
    fun execute(input: String, source: S & Any): Int {
        var node = root
        // Unknown words fail with an IllegalStateException here, where Brigadier throws a
        // CommandSyntaxException.
        for (word in input.split(" ")) node = node.children[word] ?: error("Unknown command: $input")
        return (node.command ?: error("Incomplete command: $input"))(CommandContext(source))
    }
}
