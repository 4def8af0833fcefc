// Plain stand-in for Kotlin's exhaustive when: d throws for a value no branch matches.
package unnamed

object yo1 {
    @JvmStatic fun d(): Nothing = throw NoWhenBranchMatchedException()
}
