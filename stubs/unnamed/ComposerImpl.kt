// Plain stand-in for Compose's composer: groups of slots with remembered values, change checks, locals and restart scopes.
package unnamed

import android.content.Context

class ComposerImpl(context: Context) : Composer {
    private class Group(val key: Int) { val slots = ArrayList<Any?>(); var scope: ScopeUpdateScope? = null }
    private class Frame(val group: Group, val inserted: Boolean) { var index = 0; var skipped = false }

    private val root = Group(0)
    private val stack = ArrayList<Frame>()
    private var locals: Map<Any, Any?> = mapOf(AndroidCompositionLocals.LocalContext to context)
    private val top get() = stack.last()

    /** The frame clock, in milliseconds, that animations read. */
    @JvmField var time = 0L

    /** One pass of composition from the root. */
    fun compose(content: (ComposerImpl) -> Unit) {
        stack += Frame(root, false)
        content(this)
        endGroup()
    }

    /** Composes the root's restart scopes again, as the recomposer does with invalidated ones. */
    fun recompose() {
        // Runs each restart scope directly under the root again, invalidated or not, unlike
        // Compose, which recomposes only invalidated scopes.
        val scopes = root.slots.mapNotNull { (it as? Group)?.scope }
        compose { c -> scopes.forEach { it.block!!(c, 1) } }
    }

    fun provide(values: Map<Any, Any?>, content: () -> Unit) {
        val outer = locals
        locals = outer + values
        try { content() } finally { locals = outer }
    }

    private fun start(key: Int): Group {
        val f = top
        val old = f.group.slots.getOrNull(f.index) as? Group
        val g = if (old?.key == key) old else Group(key).also { if (f.index < f.group.slots.size) f.group.slots[f.index] = it else f.group.slots += it }
        f.index++
        stack += Frame(g, g !== old)
        return g
    }

    private fun endGroup() {
        val f = stack.removeAt(stack.size - 1)
        f.group.slots.subList(f.index, f.group.slots.size).clear()
    }

    fun startRestartGroup(key: Int) {
        val g = start(key)
        if (g.scope == null) g.scope = ScopeUpdateScope()
    }

    fun endRestartGroup(): ScopeUpdateScope? = top.group.scope.takeUnless { top.skipped }.also { endGroup() }
    fun startReplaceGroup(key: Int) { start(key) }
    fun end(isNode: Boolean) = endGroup()
    fun startDefaults() { start(-127) }
    fun endDefaults() = endGroup()
    fun getDefaultsInvalid(): Boolean = top.inserted
    fun shouldExecute(skipBit: Int, changed: Boolean): Boolean = changed || top.inserted
    fun skipToGroupEnd() { top.index = top.group.slots.size; stack.last { it.group.scope != null }.skipped = true }
    /**
     * A local that no provide call has set gives null here, unlike Compose, which gives the
     * local's default value.
     */
    fun consume(local: Any): Any? = locals[local]

    fun rememberedValue(): Any? {
        val f = top
        if (f.index == f.group.slots.size) f.group.slots += Composer.Empty
        return f.group.slots[f.index++]
    }

    fun updateRememberedValue(value: Any?) { top.group.slots[top.index - 1] = value }
    fun changed(value: Any?): Boolean = (rememberedValue() != value).also { if (it) updateRememberedValue(value) }
    fun changed(value: Boolean) = changed(value as Any?)
    fun changed(value: Long) = changed(value as Any?)
}
