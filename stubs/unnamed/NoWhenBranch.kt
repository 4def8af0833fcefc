// Plain stand-in for Kotlin's exhaustive when: fail throws for a value no branch matches.
package unnamed

object NoWhenBranch {
    @JvmStatic fun fail(): Nothing = throw NoWhenBranchMatchedException()
}
