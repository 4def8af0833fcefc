// Plain stand-in for Compose's composer: groups of slots with remembered values, change checks, locals and restart scopes.
package unnamed

import android.content.Context

class ub3(context: Context) : mh1 {
    private class Group(val key: Int) { val slots = ArrayList<Any?>(); var scope: iq7? = null }
    private class Frame(val group: Group, val inserted: Boolean) { var index = 0; var skipped = false }

    private val root = Group(0)
    private val stack = ArrayList<Frame>()
    private var locals: Map<Any, Any?> = mapOf(zk.b to context)
    private val top get() = stack.last()

    /** The frame clock, in milliseconds, that animations read. */
    @JvmField var time = 0L

    /** One pass of composition from the root. */
    fun compose(content: (ub3) -> Unit) {
        stack += Frame(root, false)
        content(this)
        end()
    }

    /** Composes the root's restart scopes again, as the recomposer does with invalidated ones. */
    fun recompose() {
        val scopes = root.slots.mapNotNull { (it as? Group)?.scope }
        compose { c -> scopes.forEach { it.d!!(c, 1) } }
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

    private fun end() {
        val f = stack.removeAt(stack.size - 1)
        f.group.slots.subList(f.index, f.group.slots.size).clear()
    }

    fun d0(key: Int) {
        val g = start(key)
        if (g.scope == null) g.scope = iq7()
    }

    fun t(): iq7? = top.group.scope.takeUnless { top.skipped }.also { end() }
    fun b0(key: Int) { start(key) }
    fun p(value: Boolean) = end()
    fun W() { start(-127) }
    fun q() = end()
    fun A(): Boolean = top.inserted
    fun R(skipBit: Int, changed: Boolean): Boolean = changed || top.inserted
    fun U() { top.index = top.group.slots.size; stack.last { it.group.scope != null }.skipped = true }
    fun j(local: Any): Any? = locals[local]

    fun O(): Any? {
        val f = top
        if (f.index == f.group.slots.size) f.group.slots += kh1.a
        return f.group.slots[f.index++]
    }

    fun l0(value: Any?) { top.group.slots[top.index - 1] = value }
    fun f(value: Any?): Boolean = (O() != value).also { if (it) l0(value) }
    fun g(value: Boolean) = f(value)
    fun e(value: Long) = f(value)
}
